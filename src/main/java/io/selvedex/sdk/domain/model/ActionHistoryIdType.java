/*
 * The two kinds of id by which an action history record can be keyed.
 */
package io.selvedex.sdk.domain.model;

public enum ActionHistoryIdType {
    ADID,
    USER_ID
}
