/*
 * Declares a send operation for subclasses and adds asyncSend, which runs send on a fresh thread
 * and logs any failure.
 */
package org.rallevik.mailsender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MailSender {

    private static Logger log = LoggerFactory.getLogger(MailSender.class);

    public abstract void send(Mail mail) throws Exception;

    public void asyncSend(Mail mail) {
        // Each call starts a new unpooled thread, so the caller gets no result and cannot wait for
        // delivery.
        new Thread() {
            @Override
            public void run() {
                try {
                    send(mail);
                } catch (Exception ex) {
                    log.error("Error during async email sending " + mail.toString(), ex);
                }
            }
        }.start();
    }
}
