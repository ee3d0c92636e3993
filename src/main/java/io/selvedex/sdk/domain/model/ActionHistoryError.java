/*
 * Errors of the action history calls. getError turns the stored message into a fresh failed Result
 * of whatever element type the caller needs.
 */
package io.selvedex.sdk.domain.model;

public enum ActionHistoryError {
    SDK_DISABLED_STATE_ERROR("Selvedex is Disabled");

    private final String errorMessage;

    ActionHistoryError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public <T> Result<T> getError() {
        return Error.of(errorMessage);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
