/*
 * Defines the connection callback contract: the interface itself declares only onConnected and
 * onDisconnected, on top of ListenerRegistration. The nested adapter implements both as no-ops and
 * adds many more empty hooks, one per server message type from the nano protobuf classes, plus
 * time and lifecycle hooks. A listener can extend the adapter and override only what it needs. The
 * extra hooks exist only on the adapter type, so code holding a plain LiveStreamCallback can reach
 * just the two interface methods.
 */
package app.livestream.connection;

import com.kuaishou.livestream.message.nano.LiveFansGroupMessages;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

public interface LiveStreamCallback extends ListenerRegistration {
    void onConnected();

    void onDisconnected();

    /**
     * Every method body here is empty, so overriding is optional and an unoverridden hook silently
     * ignores its event.
     */
    class LiveStreamCallbackAdapter implements LiveStreamCallback {

        /**
         * Carries no message, unlike most hooks below it.
         */
        public void onEmpty() {
        }

        /**
         * Receives a bare long; the counterpart onNamedTime below pairs such a value with a string
         * label.
         */
        public void onTime(long time) {
        }

        public void onFansGroupStatusChanged(LiveFansGroupMessages.SCLiveFansGroupStatusChanged message) {
        }

        public void onAssistantStatus(LiveStreamMessages.SCAssistantStatus message) {
        }

        public void onAuthorPause(LiveStreamMessages.SCAuthorPause message) {
        }

        public void onAuthorPushTrafficZero(LiveStreamMessages.SCAuthorPushTrafficZero message) {
        }

        public void onAuthorResume(LiveStreamMessages.SCAuthorResume message) {
        }

        public void onArrowRedPackFeed(LiveStreamMessages.SCCurrentArrowRedPackFeed message) {
        }

        public void onRedPackFeed(LiveStreamMessages.SCCurrentRedPackFeed message) {
        }

        public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck message) {
        }

        public void onFeedPush(LiveStreamMessages.SCFeedPush message) {
        }

        public void onLiveChatCall(LiveStreamMessages.SCLiveChatCall message) {
        }

        public void onLiveChatCallAccepted(LiveStreamMessages.SCLiveChatCallAccepted message) {
        }

        public void onLiveChatCallRejected(LiveStreamMessages.SCLiveChatCallRejected message) {
        }

        public void onLiveChatGuestEndCall(LiveStreamMessages.SCLiveChatGuestEndCall message) {
        }

        public void onLiveChatReady(LiveStreamMessages.SCLiveChatReady message) {
        }

        public void onDistrictRankClosed(LiveStreamMessages.SCLiveDistrictRankClosed message) {
        }

        public void onDistrictRankInfo(LiveStreamMessages.SCLiveDistrictRankInfo message) {
        }

        public void onFansTopClosed(LiveStreamMessages.SCLiveFansTopClosed message) {
        }

        public void onFansTopOpened(LiveStreamMessages.SCLiveFansTopOpened message) {
        }

        public void onAddToMusicStation(LiveStreamMessages.SCLiveStreamAddToMusicStation message) {
        }

        public void onRemoveFromMusicStation(LiveStreamMessages.SCLiveStreamRemoveFromMusicStation message) {
        }

        public void onWatchingList(LiveStreamMessages.SCLiveWatchingList message) {
        }

        public void onSuspectedViolation(LiveStreamMessages.SCSuspectedViolation message) {
        }

        public void onVoipSignal(LiveStreamMessages.SCVoipSignal message) {
        }

        public void onWishListClosed(LiveStreamMessages.SCWishListClosed message) {
        }

        public void onWishListOpened(LiveStreamMessages.SCWishListOpened message) {
        }

        /**
         * Same as onTime but tagged with a name, so one override can tell several timings apart.
         */
        public void onNamedTime(String str, long time) {
        }

        /**
         * One of only two hooks required by the interface itself.
         */
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        /**
         * These lifecycle hooks, like the message hooks above, are adapter-only and not in the
         * interface.
         */
        public void onRoomClosed() {
        }

        public void onRetry() {
        }

        public void onExit() {
        }

        public void onReset() {
        }
    }
}
