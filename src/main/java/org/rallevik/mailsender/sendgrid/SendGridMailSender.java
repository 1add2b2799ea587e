/*
 * Sends a Mail through the SendGrid web API by copying sender, recipient, subject, HTML body and
 * attachments into a SendGrid mail, then posting it to the mail/send endpoint with the configured
 * API key.
 */
package org.rallevik.mailsender.sendgrid;

import com.sendgrid.Attachments;
import com.sendgrid.Content;
import com.sendgrid.Email;
import com.sendgrid.Method;
import com.sendgrid.Request;
import com.sendgrid.Response;
import com.sendgrid.SendGrid;

import org.rallevik.mailsender.Mail;
import org.rallevik.mailsender.MailSender;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendGridMailSender extends MailSender {

    private final static Logger log = LoggerFactory.getLogger(SendGridMailSender.class);

    private final String apiKey;

    public SendGridMailSender(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void send(Mail mail) throws Exception {

        Email from = new Email(mail.getFrom().getEmail(), mail.getFrom().getName());
        String subject = mail.getSubject();
        // Unlike the sender, the recipient is built from the address alone, without a display
        // name.
        Email to = new Email(mail.getTo().getEmail());
        Content content = new Content("text/html", mail.getContent());

        com.sendgrid.Mail sendGridMail = new com.sendgrid.Mail(from, subject, to, content);

        // Attachments are passed through unchanged, since the Mail already holds SendGrid
        // attachment objects.
        for (Attachments att : mail.getAttachments()) {
            sendGridMail.addAttachments(att);
        }

        // A new client is created on every send from the stored key.
        SendGrid sg = new SendGrid(apiKey);
        Request request = new Request();

        request.method = Method.POST;
        request.endpoint = "mail/send";
        request.body = sendGridMail.build();

        Response response = sg.api(request);

        log.info("Mail Send via sendgrid " + mail);

        // The response code and body are written only to the debug log.
        log.debug("Sending response -> code : " + response.statusCode + " body : " + response.body);
    }
}
