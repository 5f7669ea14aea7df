package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Stand-in for the Kuaishou live SDK's fans-group messages (nano protobuf), read as empty
 * messages.
 */
public final class LiveFansGroupMessages {
    private LiveFansGroupMessages() {
    }

    public static final class SCLiveFansGroupStatusChanged extends LiveStreamMessages.Empty {
        public static SCLiveFansGroupStatusChanged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveFansGroupStatusChanged(), data);
        }
    }
}
