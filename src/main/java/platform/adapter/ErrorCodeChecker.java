/*
 * Answers FlagChecker queries by converting an int code to a ResultStatus through StatusCodes and
 * testing it against fixed statuses, so each method is a predicate over the same code mapping.
 */
package platform.adapter;

import app.sdk.api.FlagChecker;
import app.sdk.bridge.ResultStatus;

/**
 * Maps high-level {@link ResultStatus} flags into {@link FlagChecker} queries.
 */
public final class ErrorCodeChecker implements FlagChecker {

    @Override
    public boolean isFlagOneEnabled(int code) {
        return StatusCodes.getResultStatus(code) == ResultStatus.FAIL_EXPIRES;
    }

    @Override
    public boolean isFlagTwoEnabled(int code) {
        return StatusCodes.getResultStatus(code) == ResultStatus.SUCCESS;
    }

    @Override
    public boolean isFlagThreeEnabled(int code) {
        ResultStatus status = StatusCodes.getResultStatus(code);
        // The third flag groups five failure statuses. Any other status, including SUCCESS,
        // FAIL_EXPIRES and FAIL_TASKING, returns false.
        switch (status) {
            case FAIL_NET:
            case FAIL_CONNECT_ERROR:
            case FAIL_CONFIG_ERROR:
            case FAIL_APIGET:
            case FAIL_ADFLAG:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isFlagFourEnabled(int code) {
        return StatusCodes.getResultStatus(code) == ResultStatus.FAIL_TASKING;
    }
}
