/*
 * Constants each pairing a report field name with a Boolean flag.
 */
package report;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ReportFieldFlags {

    public static final Pair EMPTY_FIELD;
    public static final Pair MESSAGE_FIELD;
    public static final Pair BUG_STATE_FIELD;
    public static final Pair TEMPORARY_SERVER_TOKEN_FIELD;
    public static final Pair TYPE_FIELD;
    public static final Pair CATEGORIES_LIST_FIELD;
    public static final Pair VIEW_HIERARCHY_FIELD;
    public static final Pair STATE_FIELD;

    static {
        EMPTY_FIELD = TuplesKt.to("", Boolean.TRUE);
        // message and state are the only pairs here flagged false; every other pair is true.
        MESSAGE_FIELD = TuplesKt.to("message", Boolean.FALSE);
        BUG_STATE_FIELD = TuplesKt.to("bug_state", Boolean.TRUE);
        TEMPORARY_SERVER_TOKEN_FIELD = TuplesKt.to("temporary_server_token", Boolean.TRUE);
        TYPE_FIELD = TuplesKt.to("type", Boolean.TRUE);
        CATEGORIES_LIST_FIELD = TuplesKt.to("categories_list", Boolean.TRUE);
        VIEW_HIERARCHY_FIELD = TuplesKt.to("view_hierarchy", Boolean.TRUE);
        STATE_FIELD = TuplesKt.to("state", Boolean.FALSE);
    }
}
