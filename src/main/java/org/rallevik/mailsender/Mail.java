/*
 * Holds one outgoing message: sender, recipient, subject, body text and any attachments, all set
 * once in the constructor.
 */
package org.rallevik.mailsender;

import com.sendgrid.Attachments;
import com.sendgrid.Email;

public class Mail {

    private final Email from;
    private final Email to;
    private final String subject;
    private final String content;
    private final Attachments[] attachments;

    /**
     * With no attachments passed, the varargs array is empty rather than null.
     */
    public Mail(Email from, Email to, String subject, String content, Attachments... attachments) {
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.content = content;
        this.attachments = attachments;
    }

    public Email getFrom() {
        return from;
    }

    public Email getTo() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored array itself, so changes to it show in this Mail.
     */
    public Attachments[] getAttachments() {
        return attachments;
    }
}
