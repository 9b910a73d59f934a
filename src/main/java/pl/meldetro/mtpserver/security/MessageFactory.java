/*
 * Builds type 65 messages whose payload is the subtype byte followed by the content bytes in the
 * platform default charset, optionally with a MAC from the channel.
 */
package pl.meldetro.mtpserver.security;

public class MessageFactory {

    public static Message2 createMessage(byte subType, String content) {
        Message2 msg = new Message2((byte) 65);
        byte[] body = content.getBytes();
        byte[] data = new byte[body.length + 1];
        data[0] = subType;
        System.arraycopy(body, 0, data, 1, body.length);
        msg.setPayload(data);
        return msg;
    }

    public static Message2 createAuthenticatedMessage(byte subType, String content, SecureChannel channel) {
        Message2 msg = createMessage(subType, content);
        try {
            // A failure here is only printed, so the message is then returned without a MAC.
            channel.addMac(msg);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }
}
