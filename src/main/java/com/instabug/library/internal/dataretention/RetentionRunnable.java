/*
 * Runs one of three jobs chosen by the type code, and each job expects its own payload class. Type
 * 0 takes a RetentionPolicyList. For each policy it reads every row's id and timestamp from the
 * policy's table, then deletes the rows older than the policy's maximum age. Type 1 runs a
 * Runnable payload and reports anything it throws to ErrorReporter. Any other code takes a
 * SurveyShowRequest, checks the looked-up survey's state to decide whether it may be shown, and if
 * so updates its show counters and starts SurveyActivity. A payload of the wrong class for its
 * code fails with ClassCastException.
 */
package com.instabug.library.internal.dataretention;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import app.tracking.ActivityTracker;
import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.ThreadExecutor;
import com.instabug.survey.SurveyManager;
import com.instabug.survey.common.models.SurveyEvent;
import com.instabug.survey.ui.SurveyActivity;

import surveys.Survey;
import surveys.SurveyQuestion;
import database.CursorDatabase;
import database.DatabaseManager;
import diagnostics.ErrorReporter;
import surveytasks.AfterShowingSurveyRunnable;
import surveyqueries.SurveyIdQuery;
import surveydisplay.SurveyHandler;
import surveydisplay.SurveyShowRequest;
import surveystate.SurveyConfig;
import surveystate.SurveyState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetentionRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public RetentionRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                for (RetentionPolicy2 policy : (List<RetentionPolicy2>) ((RetentionPolicyList) payload).policies) {
                    RetentionQuery retentionQuery = policy.buildQuery();
                    long maxAge = policy.getDataType().getMaxAge();
                    // No retention conditions are supplied, so the check below never keeps a due
                    // row.
                    List<RetentionCondition> subConditions = Collections.emptyList();
                    ArrayList<ColumnValuePair> idWithLastSeen = new ArrayList<>();
                    String table = retentionQuery.table;
                    String uuidColumn = retentionQuery.idColumn;
                    String lastSeenColumn = retentionQuery.timestampColumn;
                    // getClass() throws NullPointerException when the policy built no selector,
                    // before any database work starts.
                    retentionQuery.selector.getClass();
                    CursorDatabase writableDb = DatabaseManager.getInstance().openDatabase();
                    String[] columns = new String[]{uuidColumn, lastSeenColumn};
                    Cursor dbCursor = null;
                    try {
                        // Null selection and arguments read all rows of the table, but only the id
                        // and timestamp columns.
                        dbCursor = writableDb.query(table, columns, null, null, null);
                        if (dbCursor != null && dbCursor.getCount() > 0) {
                            int uuidIdx = dbCursor.getColumnIndex(uuidColumn);
                            int lastSeenIdx = dbCursor.getColumnIndex(lastSeenColumn);
                            // Rows are only collected here; deletes wait until the cursor has been
                            // closed.
                            while (dbCursor.moveToNext()) {
                                String uuid = dbCursor.getString(uuidIdx);
                                long lastSeen = dbCursor.getLong(lastSeenIdx);
                                ColumnValue idCol = new ColumnValue(uuid, uuidColumn);
                                ColumnValue lastSeenCol = new ColumnValue(lastSeen, lastSeenColumn);
                                ColumnValuePair pair = new ColumnValuePair(idCol, lastSeenCol);
                                idWithLastSeen.add(pair);
                            }
                        }
                    } catch (Exception e) {
                        // A failed query or read is passed to ej_2.h and not rethrown; rows
                        // gathered before the failure are still checked below.
                        ej_2.h("IBG-Core", "DB query failed: ", e);
                    } finally {
                        if (dbCursor != null) {
                            dbCursor.close();
                        }
                        synchronized (writableDb) {
                        }
                    }
                    for (ColumnValuePair pair : idWithLastSeen) {
                        // A zero timestamp is never due, and the age must strictly exceed maxAge,
                        // in the same unit as currentTimeMillis. For example, with maxAge 1000 and
                        // now 5000, lastSeen 3500 gives an age of 1500 and is due. lastSeen 4000
                        // gives exactly 1000 and is kept.
                        boolean isDue = (long) pair.second.value != 0 && (System.currentTimeMillis() - (long) pair.second.value) > maxAge;
                        if (isDue) {
                            boolean remove = true;

                            for (RetentionCondition condition : subConditions) {
                                if (condition.isRetained()) {
                                    remove = false;
                                    break;
                                }
                            }

                            if (remove) {
                                CursorDatabase writableDb2 = DatabaseManager.getInstance().openDatabase();
                                // Matching on both the id and the timestamp read earlier stops a
                                // row whose timestamp changed since the read from being deleted.
                                String whereClause = pair.first.column + " = ? AND " + pair.second.column + " = ?";
                                // The casts rely on the read loop storing the id as a String and
                                // the timestamp as a Long.
                                String[] whereArgs = new String[]{(String) pair.first.value, ((Long) pair.second.value).toString()};
                                try {
                                    // Each delete runs in its own transaction. An exception from
                                    // delete is not caught here, so it leaves run and skips the
                                    // remaining rows and policies.
                                    writableDb2.beginTransaction();
                                    writableDb2.delete(table, whereClause, whereArgs);
                                    writableDb2.setTransactionSuccessful();
                                } finally {
                                    writableDb2.endTransaction();
                                    synchronized (writableDb2) {
                                    }
                                }
                            }

                        }
                    }
                }
                break;
            case 1:
                try {
                    // A null payload is skipped. Any Throwable from the delegate is reported
                    // rather than thrown, and an OutOfMemoryError is also passed to onOutOfMemory.
                    Runnable delegate = (Runnable) payload;
                    if (delegate != null) {
                        delegate.run();
                    }
                } catch (Throwable th) {
                    ErrorReporter.report(th);
                    if (th instanceof OutOfMemoryError) {
                        ErrorReporter.onOutOfMemory((OutOfMemoryError) th);
                    }
                }
                break;
            default:
                boolean shouldShow = false;
                SurveyShowRequest survey = (SurveyShowRequest) payload;
                SurveyHandler handler = survey.handler;
                long surveyId = survey.survey.id;
                handler.getClass();
                // The decision uses the survey that SurveyIdQuery returns for this id, not the
                // request's own copy. If none is found, shouldShow stays false.
                Survey foundSurvey = (Survey) ThreadExecutor.getQueryExecutor().execute(new SurveyIdQuery(surveyId));
                if (foundSurvey != null) {
                    SurveyState state = foundSurvey.state;
                    SurveyConfig config = state.config;
                    //If one of the following is true then this survey can be shown
                    //1. survey announcement
                    //2. survey is never shown before.
                    //3. survey is recurring and recurring time expired.
                    //4. survey can submit response more than once.
                    boolean isAnnouncement = config.timing.type == 2;
                    boolean wasNeverShown = !state.shown;
                    // Any timing type except 1 counts as recurring, so type 2 matches here as
                    // well.
                    boolean isRecurring = config.timing.type != 1;
                    // shownAt is in seconds, and days counts whole days since then, truncated. For
                    // example, shown 3 days and 10 seconds ago gives 3, which passes when
                    // getDays() is 3.
                    int days = (int) TimeUnit.SECONDS.toDays(System.currentTimeMillis() / 1000 - state.shownAt);
                    boolean timeForNextRecurrence = days >= config.timing.getDays();

                    shouldShow = isAnnouncement || wasNeverShown || (isRecurring && timeForNextRecurrence) || foundSurvey.allowsMultipleResponses();
                }

                if (!shouldShow) {
                    ej_2.p(SurveyHandler.class.getSimpleName(), "this survey " + ((SurveyShowRequest) payload).survey.id + " is answered and outdated");
                } else {
                    Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
                    // Without a current activity or a controller, nothing is shown, nothing is
                    // recorded and no message is sent.
                    if (currentActivity != null && SurveyManager.getController() != null) {
                        SurveyManager.getController().onSurveyShown();
                        try {
                            // A failure to post is passed to ej_2.h and does not stop the survey
                            // from opening.
                            new Handler(Looper.getMainLooper()).post(new AfterShowingSurveyRunnable());
                        } catch (Exception e2) {
                            ej_2.h("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e2);
                        }
                        // Answers are cleared only when reset is enabled, the survey has at least
                        // one question and it has not been submitted.
                        if (((SurveyShowRequest) payload).survey.isAnswerResetEnabled() && ((SurveyShowRequest) payload).survey.getQuestions() != null && ((SurveyShowRequest) payload).survey.getQuestions().size() > 0
                                && !((SurveyShowRequest) payload).survey.isSubmitted()) {
                            for (SurveyQuestion question : ((SurveyShowRequest) payload).survey.questions) {
                                question.setAnswer(null);
                            }

                        }
                        ((SurveyShowRequest) payload).handler.getClass();
                        long sec = TimeUtils.currentTimeSeconds();
                        Survey survey4 = ((SurveyShowRequest) payload).survey;
                        // The show bookkeeping goes onto the request's survey, which is the object
                        // placed in the intent, not onto the one looked up above.
                        survey4.state.shownAt = sec;
                        SurveyState state = survey4.state;
                        state.showCount++;
                        // eventCount is raised first, so the SHOW event carries the new count: 4
                        // becomes 5 and the event records 5.
                        state.eventCount++;
                        state.config.events.add(new SurveyEvent(SurveyEvent.Type.SHOW, sec, state.eventCount));
                        Intent intent = new Intent(currentActivity, SurveyActivity.class);
                        intent.putExtra("survey", ((SurveyShowRequest) payload).survey);
                        currentActivity.startActivity(intent);
                        // Zero animation resources make the activity switch without a transition.
                        currentActivity.overridePendingTransition(0, 0);
                    }
                }
        }

    }
}
