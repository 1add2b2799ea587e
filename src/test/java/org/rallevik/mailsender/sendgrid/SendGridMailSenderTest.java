/*
 * Tests SendGridMailSender against a Node process started once for the class. Each successful send
 * must make the process print the received request as one JSON line, so all tests share one
 * reader.
 */
package org.rallevik.mailsender.sendgrid;

import static org.junit.Assert.assertEquals;

import com.sendgrid.Attachments;
import com.sendgrid.Email;
import java.util.Scanner;
import org.junit.BeforeClass;
import org.junit.Test;
import org.rallevik.mailsender.Mail;

public class SendGridMailSenderTest {

    private static final String JSON = "{\"from\":{\"name\":\"A\",\"email\":\"a@x.io\"},\"subject\":\"Hi\",\"personalizations\":[{\"to\":[{\"email\":\"b@x.io\"}]}],\"content\":[{\"type\":\"text/html\",\"value\":\"<p>Hi</p>\"}],\"attachments\":[{\"content\":\"SGk=\",\"filename\":\"hi.txt\"}]}";
    private static final Mail MAIL = new Mail(new Email("a@x.io", "A"), new Email("b@x.io"), "Hi", "<p>Hi</p>",
            new Attachments.Builder("hi.txt", "SGk=").build());
    private static Scanner standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The "ready" line must be read before any send, so that later reads line up with
        // requests.
        standIn = new Scanner(new ProcessBuilder("node", "stubs/sendgrid-api.js", "key").start().getInputStream());
        assertEquals("ready", standIn.nextLine());
    }

    @Test
    public void send() throws Exception {
        new SendGridMailSender("key").send(MAIL);
        // The send must produce exactly one line, or the next test reads the wrong one.
        assertEquals(JSON, standIn.nextLine());
    }

    @Test
    public void asyncSend() {
        new SendGridMailSender("key").asyncSend(MAIL);
        // nextLine blocks until the process prints, so this waits for the asynchronous send.
        assertEquals(JSON, standIn.nextLine());
    }

    @Test(expected = java.io.IOException.class)
    public void sendWithRefusedKey() throws Exception {
        new SendGridMailSender("refused").send(MAIL);
    }
}
