/*
 * Builds android.os.Message objects from the global message pool through Message.obtain, filling
 * only what together with arg1, obj or both; every other field keeps the value obtain gives it.
 */
package unnamed;

import android.os.Message;

public class MessageFactory {

    public static Message getMessage(int what, int arg1) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        return message;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message message = getMessage(what, arg1);
        message.obj = obj;
        return message;
    }

    public static Message getMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
