/*
 * Stand-in for the payments bank's text messages to customers, not the bank's SMS gateway: the
 * one-time passwords that the bank's services send (CMS collection, debit mandate, DBT ...) go to an
 * outbox that a test can read as the customer's phone would, and are checked against the token
 * that the service handed the app.
 */
package standin;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BankSms {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The messages sent: {mobile, text}. */
    public static final List<String[]> OUTBOX = new CopyOnWriteArrayList<>();
    /** Token -> {mobile, OTP} of each OTP sent and not used yet. */
    private static final Map<String, String[]> OTPS = new ConcurrentHashMap<>();

    private BankSms() {
    }

    /** Sends a new six-digit OTP to mobile with text (which names the OTP as %s); returns its token. */
    static String sendOtp(String mobile, String text) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String token = UUID.randomUUID().toString();
        OTPS.put(token, new String[] {mobile, otp});
        OUTBOX.add(new String[] {mobile, String.format(text, otp)});
        return token;
    }

    /** Sends mobile a message that is no OTP. */
    static void send(String mobile, String text) {
        OUTBOX.add(new String[] {mobile, text});
    }

    /** Whether otp is the one sent under token (to mobile, when mobile is given); a right OTP is used up. */
    static boolean check(String token, String mobile, String otp) {
        String[] sent = token == null ? null : OTPS.get(token);
        if (sent == null || !sent[1].equals(otp) || (mobile != null && !sent[0].equals(mobile))) {
            return false;
        }
        OTPS.remove(token);
        return true;
    }

    /** The OTP in the latest message to mobile (six digits), or null: what the customer reads out. */
    public static String lastOtp(String mobile) {
        for (int i = OUTBOX.size() - 1; i >= 0; i--) {
            if (OUTBOX.get(i)[0].equals(mobile)) {
                java.util.regex.Matcher digits = java.util.regex.Pattern.compile("\\b\\d{6}\\b").matcher(OUTBOX.get(i)[1]);
                return digits.find() ? digits.group() : null;
            }
        }
        return null;
    }
}
