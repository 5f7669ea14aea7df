package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Stand-in for the Kuaishou live SDK's action-signal message (nano protobuf), read as an empty
 * message.
 */
public final class SCActionSignal extends LiveStreamMessages.Empty {
    public static SCActionSignal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return mergeFrom(new SCActionSignal(), data);
    }
}
