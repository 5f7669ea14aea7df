/*
 * Turns byte arrays into one nano protobuf message class by reflectively calling that class's
 * static parseFrom(byte[]). It serves both as a ByteArrayParser and as an RxJava Function, with
 * apply simply delegating to parse.
 */
package app.livestream.connection;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import io.reactivex.functions.Function;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.network.socket.core.parser.ByteArrayParser;

public class ProtoParser<T extends MessageNano> implements ByteArrayParser<byte[], T, InvalidProtocolBufferNanoException>, Function<byte[], T> {
    public Class<T> messageClass;
    public Method parseFromMethod = null;

    public ProtoParser(Class<T> cls) {
        this.messageClass = cls;
    }

    @Override
    public T apply(byte[] bArr) {
        return parse(bArr);
    }

    public T parse(byte[] bArr) {
        try {
            // The static parseFrom(byte[]) of the message class is looked up once and reused.
            if (parseFromMethod == null) {
                // getDeclaredMethod finds only methods declared on messageClass itself, not
                // inherited ones.
                parseFromMethod = this.messageClass.getDeclaredMethod("parseFrom", new Class[]{byte[].class});
            }
            // The receiver is null because parseFrom is static.
            return (T) parseFromMethod.invoke(null, new Object[]{bArr});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
