package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the Kuaishou live SDK's room messages (nano protobuf): the client messages carry
 * their fields; the server messages are read as empty messages (their fields are skipped).
 */
public final class LiveStreamMessages {
    private LiveStreamMessages() {
    }

    /** A message with no fields: unknown fields are skipped on read. */
    public abstract static class Empty extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Client message with a time (field 1) and an optional int (field 2). */
    public abstract static class Timed extends MessageNano {
        public long time;
        int extra;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (time != 0) output.writeInt64(1, time);
            if (extra != 0) output.writeInt32(2, extra);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (time != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, time);
            if (extra != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, extra);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 8) {
                    time = input.readInt64();
                } else if (tag == 16) {
                    extra = input.readInt32();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class CSUserExit extends Timed {
        public static CSUserExit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CSUserExit(), data);
        }
    }

    public static final class CSRaceLose extends Timed {
        public static CSRaceLose parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CSRaceLose(), data);
        }
    }

    /** pauseType is field 2. */
    public static final class CSUserPause extends Timed {
        public int pauseType;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            extra = pauseType;
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            extra = pauseType;
            return super.computeSerializedSize();
        }

        /**
         * Only parseFrom copies field 2 into pauseType. Merging into a CSUserPause any other way
         * sets only extra, so pauseType keeps its old value, and writeTo then sends that old
         * value. Generated nano code differs: its mergeFrom sets the field itself.
         */
        public static CSUserPause parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            CSUserPause pause = mergeFrom(new CSUserPause(), data);
            pause.pauseType = pause.extra;
            return pause;
        }
    }

    /** Entering a room: the stream id (field 1) and the session token (field 2). */
    public static final class CSEnterRoom extends MessageNano {
        public String liveStreamId = "";
        public String token = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!liveStreamId.isEmpty()) output.writeString(1, liveStreamId);
            if (!token.isEmpty()) output.writeString(2, token);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (!liveStreamId.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, liveStreamId);
            if (!token.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, token);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 10) {
                    liveStreamId = input.readString();
                } else if (tag == 18) {
                    token = input.readString();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CSEnterRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CSEnterRoom(), data);
        }
    }

    public static final class SCAssistantStatus extends Empty {
        public static SCAssistantStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCAssistantStatus(), data);
        }
    }

    public static final class SCAuthorPause extends Empty {
        public static SCAuthorPause parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCAuthorPause(), data);
        }
    }

    public static final class SCAuthorPushTrafficZero extends Empty {
        public static SCAuthorPushTrafficZero parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCAuthorPushTrafficZero(), data);
        }
    }

    public static final class SCAuthorResume extends Empty {
        public static SCAuthorResume parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCAuthorResume(), data);
        }
    }

    public static final class SCCurrentArrowRedPackFeed extends Empty {
        public static SCCurrentArrowRedPackFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCCurrentArrowRedPackFeed(), data);
        }
    }

    public static final class SCCurrentRedPackFeed extends Empty {
        public static SCCurrentRedPackFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCCurrentRedPackFeed(), data);
        }
    }

    public static final class SCEnterRoomAck extends Empty {
        public static SCEnterRoomAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCEnterRoomAck(), data);
        }
    }

    public static final class SCFeedPush extends Empty {
        public static SCFeedPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCFeedPush(), data);
        }
    }

    public static final class SCLiveChatCall extends Empty {
        public static SCLiveChatCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveChatCall(), data);
        }
    }

    public static final class SCLiveChatCallAccepted extends Empty {
        public static SCLiveChatCallAccepted parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveChatCallAccepted(), data);
        }
    }

    public static final class SCLiveChatCallRejected extends Empty {
        public static SCLiveChatCallRejected parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveChatCallRejected(), data);
        }
    }

    public static final class SCLiveChatGuestEndCall extends Empty {
        public static SCLiveChatGuestEndCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveChatGuestEndCall(), data);
        }
    }

    public static final class SCLiveChatReady extends Empty {
        public static SCLiveChatReady parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveChatReady(), data);
        }
    }

    public static final class SCLiveDistrictRankClosed extends Empty {
        public static SCLiveDistrictRankClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveDistrictRankClosed(), data);
        }
    }

    public static final class SCLiveDistrictRankInfo extends Empty {
        public static SCLiveDistrictRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveDistrictRankInfo(), data);
        }
    }

    public static final class SCLiveFansTopClosed extends Empty {
        public static SCLiveFansTopClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveFansTopClosed(), data);
        }
    }

    public static final class SCLiveFansTopOpened extends Empty {
        public static SCLiveFansTopOpened parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveFansTopOpened(), data);
        }
    }

    public static final class SCLiveStreamAddToMusicStation extends Empty {
        public static SCLiveStreamAddToMusicStation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveStreamAddToMusicStation(), data);
        }
    }

    public static final class SCLiveStreamRemoveFromMusicStation extends Empty {
        public static SCLiveStreamRemoveFromMusicStation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveStreamRemoveFromMusicStation(), data);
        }
    }

    public static final class SCLiveWatchingList extends Empty {
        public static SCLiveWatchingList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCLiveWatchingList(), data);
        }
    }

    public static final class SCSuspectedViolation extends Empty {
        public static SCSuspectedViolation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCSuspectedViolation(), data);
        }
    }

    public static final class SCVoipSignal extends Empty {
        public static SCVoipSignal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCVoipSignal(), data);
        }
    }

    public static final class SCWishListClosed extends Empty {
        public static SCWishListClosed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCWishListClosed(), data);
        }
    }

    public static final class SCWishListOpened extends Empty {
        public static SCWishListOpened parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SCWishListOpened(), data);
        }
    }
}
