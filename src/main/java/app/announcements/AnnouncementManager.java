/*
 * Keeps a local table of announcements in step with a fetched list and picks at most one stored
 * announcement to show. fetchAnnouncements asks jj_2.b for a fetch only when the app has fetched
 * before, the ANNOUNCEMENTS feature is enabled and more than 10 seconds have passed since the
 * stored fetch time; otherwise it goes straight to selection. onFetchSucceeded records the locale,
 * removes stored rows and user interactions for announcements missing from the fetched list, saves
 * the fetched ones through saveAnnouncements, then tries to show one. showFirstValidAnnouncement
 * checks type-101 announcements against their targeting conditions and falls back to type-100 ones
 * gated on an app_version_v2 condition; the first match is wrapped in a Snapshot and handed to
 * h_2.k. The shared instance, its lazily built conditions and the fetching flag are the state
 * shared between these steps.
 */
package app.announcements;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.google.android.gms.internal.firebase_auth_api.jj_2;
import com.google.android.gms.internal.firebase_auth_api.m5_2;
import com.google.android.gms.internal.firebase_auth_api.mj_2;
import com.instabug.library.Feature;
import com.instabug.library.d_2;
import com.instabug.library.p0_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.h_2;

import crashes.Logger;

import database.CursorDatabase;
import database.DatabaseManager;

import device.DeviceUtils;

import events.AnnouncementEvents;

import helper.UserInteractionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import location.CountryInfo;

import models.ConditionsParser;
import models.PublishedArticle;

import org.json.JSONArray;
import org.json.JSONException;

import prefs.SharedPreferencesProvider;

import app.crash3.SdkHelper;

import sessions.SessionsManager;

import settings.PreferencesHolder;

import storage.PreferenceReader;

import support.JsonParser;
import support.LocaleFormatter;

import app.surveys.AnnouncementInsertTask;
import app.surveys.ArticleHelper;

import targeting.ConditionGroup;
import targeting.LocalizationInfo;
import targeting.PrimitiveCondition;
import targeting.SurveyState;

import app.tasks.LatchCallback;

import user.UserSession;

import validation.ConditionValidator;

/**
 * One shared object per process is reached through getInstance; its constructor starts a sync only
 * when given a non-null context.
 */
public final class AnnouncementManager {
    /**
     * Set on the first getInstance call and then returned as is, so the context passed to any
     * later call is ignored.
     */
    public static AnnouncementManager instance;
    /**
     * May be null; when it is, the constructor skips the sync, fetchAnnouncements does nothing and
     * onFetchSucceeded skips storing the locale.
     */
    public final Context context;
    /**
     * Built on the first showFirstValidAnnouncement call from the package version name and
     * platform name, then reused for every later evaluation by this object.
     */
    public AnnouncementConditions conditions;
    /**
     * While true, showFirstValidAnnouncement returns without choosing anything; onFetchSucceeded
     * sets it back to false as its final step.
     */
    public boolean fetching = false;

    public AnnouncementManager(Context context) {
        this.context = context;
        Context savedContext = this.context;
        if (savedContext != null) {
            // The sync work is handed to h_2.k only when a context exists; otherwise a log line is
            // all that happens.
            h_2.k(new AnnouncementRunnable());
        } else {
            ej_2.g("IBG-Surveys", "Couldn't sync announcements due to null context");
        }
    }

    /**
     * Lazily creates the single instance; two threads calling this at once could each see null, so
     * first use should come from one place.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
        }
        return instance;
    }

    /**
     * For each non-null fetched announcement, decides between updating an existing row and
     * inserting a new one. An existing row is loaded to compare its paused flag and locale, and an
     * AnnouncementInsertTask is queued only when either differs. A new announcement is stored only
     * when it is not paused, so a paused announcement with no row is skipped entirely. Null
     * entries in the list are ignored.
     */
    public static void saveAnnouncements(ArrayList<PublishedArticle> announcements) {
        Throwable failure;
        for (PublishedArticle announcement : announcements) {
            if (announcement != null) {
                // Selection arguments are strings, so the numeric id is turned into text before
                // the query.
                String announcementId = String.valueOf(announcement.id);
                CursorDatabase database = DatabaseManager.getInstance().getDatabase();
                String[] selectionArgs = {announcementId};
                boolean exists = false;
                try {
                    // Any row with this id counts as existing; moveToFirst returns true only when
                    // the query found at least one row.
                    Cursor query = database.query("announcement_table", null, "announcement_id=? ", selectionArgs, null);
                    if (query == null) {
                        if (query != null) {
                            query.close();
                        }
                    } else {
                        try {
                            exists = query.moveToFirst();
                        } catch (Throwable error) {
                            // If reading the cursor fails, the cursor is still closed and a close
                            // error is attached as suppressed, so the original error reaches the
                            // outer handlers.
                            try {
                                query.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        query.close();
                    }
                } catch (Exception e) {
                    failure = e;
                    Logger.log(0, "check announcement Existing failed due to " + failure.getMessage(), failure);
                    exists = false;
                } catch (OutOfMemoryError e) {
                    failure = e;
                    Logger.log(0, "check announcement Existing failed due to " + failure.getMessage(), failure);
                    exists = false;
                } finally {
                    // acquires and releases the database lock
                    synchronized (database) {
                    }
                }
                // The stored row is read again in full so its paused flag and locale can be
                // compared with the fetched copy.
                if (exists) {
                    PublishedArticle storedAnnouncement = null;
                    CursorDatabase lookupDatabase = DatabaseManager.getInstance().getDatabase();
                    Cursor cursor = lookupDatabase.query("announcement_table", null, "announcement_id=? ",
                            new String[]{String.valueOf(announcement.id)}, null);
                    if (cursor != null) {
                        // Column indexes are looked up once before moving the cursor and reused
                        // for each getter.
                        int idIndex = cursor.getColumnIndex("announcement_id");
                        int typeIndex = cursor.getColumnIndex("announcement_type");
                        int titleIndex = cursor.getColumnIndex("announcement_title");
                        int operatorIndex = cursor.getColumnIndex("conditions_operator");
                        int answeredIndex = cursor.getColumnIndex("answered");
                        int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
                        int shownAtIndex = cursor.getColumnIndex("shown_at");
                        int cancelledIndex = cursor.getColumnIndex("isCancelled");
                        int eventIndexIndex = cursor.getColumnIndex("eventIndex");
                        int alreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
                        int pausedIndex = cursor.getColumnIndex("paused");
                        int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
                        int announcementIndex = cursor.getColumnIndex("announcement");
                        int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
                        int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
                        int localizedIndex = cursor.getColumnIndex("isLocalized");
                        int currentLocaleIndex = cursor.getColumnIndex("currentLocale");
                        try {
                            if (cursor.moveToFirst()) {
                                long id = cursor.getLong(idIndex);
                                String title = cursor.getString(titleIndex);
                                int type = cursor.getInt(typeIndex);
                                String conditionsOperator = cursor.getString(operatorIndex);
                                int answered = cursor.getInt(answeredIndex);
                                int dismissedAt = cursor.getInt(dismissedAtIndex);
                                int shownAt = cursor.getInt(shownAtIndex);
                                int cancelled = cursor.getInt(cancelledIndex);
                                int eventIndex = cursor.getInt(eventIndexIndex);
                                int alreadyShown = cursor.getInt(alreadyShownIndex);
                                int paused = cursor.getInt(pausedIndex);
                                String targetAudiences = cursor.getString(targetAudiencesIndex);
                                String announcementJson = cursor.getString(announcementIndex);
                                int assetsStatus = cursor.getInt(assetsStatusIndex);
                                String supportedLocales = cursor.getString(supportedLocalesIndex);
                                int localized = cursor.getInt(localizedIndex);
                                String currentLocale = cursor.getString(currentLocaleIndex);

                                PublishedArticle loadedAnnouncement = new PublishedArticle();
                                loadedAnnouncement.id = id;
                                loadedAnnouncement.type = type;
                                loadedAnnouncement.title = title;
                                SurveyState state = loadedAnnouncement.state;
                                state.conditions.operator = conditionsOperator;
                                // Flags are stored as integers; only the value 1 reads back as
                                // true, any other value as false.
                                state.answered = answered == 1;
                                state.dismissedAt = dismissedAt;
                                state.shownAt = shownAt;
                                state.cancelled = cancelled == 1;
                                state.eventIndex = eventIndex;
                                state.alreadyShown = alreadyShown == 1;
                                loadedAnnouncement.paused = paused == 1;
                                // The announcement and supportedLocales columns hold JSON arrays;
                                // malformed text throws, the catch below logs it and
                                // storedAnnouncement stays null.
                                loadedAnnouncement.items = ConditionsParser.fromJson(new JSONArray(announcementJson));
                                loadedAnnouncement.assetsStatus = assetsStatus;
                                loadedAnnouncement.audience.parseSupportedLocales(new JSONArray(supportedLocales));
                                LocalizationInfo localization = loadedAnnouncement.audience;
                                localization.currentLocale = currentLocale;
                                localization.localized = localized == 1;
                                // The stored targetAudiences text is parsed into a new
                                // ConditionGroup that becomes the state's conditions object.
                                ConditionGroup targetAudience = new ConditionGroup();
                                targetAudience.fromJson(targetAudiences);
                                loadedAnnouncement.state.conditions = targetAudience;
                                storedAnnouncement = loadedAnnouncement;
                            } else {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            failure = e;
                            Logger.log(0, "announcement conversion failed due to " + failure.getMessage(), failure);
                        } catch (OutOfMemoryError e) {
                            failure = e;
                            Logger.log(0, "announcement conversion failed due to " + failure.getMessage(), failure);
                        } finally {
                            cursor.close();
                            // acquires and releases the database lock
                            synchronized (lookupDatabase) {
                            }
                        }
                    }
                    boolean pausedChanged;
                    // True only when a stored copy was loaded and its paused flag differs; for
                    // example stored false and fetched true gives true, while a failed load gives
                    // false.
                    if (storedAnnouncement == null || storedAnnouncement.paused == announcement.paused) {
                        pausedChanged = false;
                    } else {
                        pausedChanged = true;
                    }
                    // True only when a stored copy was loaded, the fetched locale is non-null and
                    // it differs from the stored one; stored "en" with fetched "fr" gives true, a
                    // null fetched locale gives false.
                    boolean localeChanged = (storedAnnouncement == null || announcement.audience.currentLocale == null || announcement.audience.currentLocale.equals(storedAnnouncement.audience.currentLocale)) ? false : true;
                    // An existing announcement whose assets status is 0 has its event recorded
                    // again, regardless of whether anything changed.
                    if (announcement.assetsStatus == 0) {
                        AnnouncementEvents.record(announcement);
                    }
                    if (pausedChanged || localeChanged) {
                        // Both flags travel with the task so it can tell which kind of change
                        // triggered it; nothing is queued when neither changed.
                        h_2.k(new AnnouncementInsertTask(announcement, pausedChanged, localeChanged));
                    }
                } else if (!announcement.paused) {
                    AnnouncementEvents.record(announcement);
                    // Locking on ArticleHelper.class keeps this insert from interleaving with the
                    // deletes in onFetchSucceeded, which take the same lock.
                    synchronized (ArticleHelper.class) {
                        CursorDatabase insertDatabase = DatabaseManager.getInstance().getDatabase();
                        try {
                            try {
                                insertDatabase.beginTransaction();
                                // An insert result of -1 means no row was written, so
                                // ArticleHelper.insertAnnouncementRecord is called instead.
                                if (insertDatabase.insert("announcement_table", ArticleHelper.toContentValues(announcement)) == -1) {
                                    ArticleHelper.insertAnnouncementRecord(announcement);
                                }
                                // Reached only if the insert step did not throw; endTransaction in
                                // the finally block runs in both cases.
                                insertDatabase.setTransactionSuccessful();
                                ej_2.f("IBG-Surveys", "announcement id: " + announcement.id + " has been added to DB");
                            } catch (Exception e) {
                                failure = e;
                                Logger.log(0, "announcement insertion failed due to " + failure.getMessage(), failure);
                            } catch (OutOfMemoryError e) {
                                failure = e;
                                Logger.log(0, "announcement insertion failed due to " + failure.getMessage(), failure);
                            }
                        } finally {
                            insertDatabase.endTransaction();
                            // acquires and releases the database lock
                            synchronized (insertDatabase) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After logging, selection still runs on whatever is already stored, so a failed fetch can
     * still show an announcement.
     */
    public final void onFetchFailed(Throwable error) {
        ej_2.g("IBG-Surveys", "Announcement Fetching Failed due to " + error.getMessage());
        showAnnouncementIfAvailable();
    }

    /**
     * The string argument is passed unchanged to jj_2.b.a. A request is made only when a positive
     * LAST_FETCHED_AT value is stored and the ANNOUNCEMENTS feature is enabled; when it is made
     * the method returns at once and selection is left to the callback path.
     */
    public final void fetchAnnouncements(String str) {
        if (this.context != null) {
            try {
                p0_2.h().getClass();
                Context applicationContext = d_2.b();
                boolean hasFetchedBefore;
                if (applicationContext != null) {
                    PreferenceReader instabugPreferences = SharedPreferencesProvider.getSharedPreferences(applicationContext, "instabug");
                    // A missing preferences reader counts as 0, so the app is treated as never
                    // having fetched and nothing further happens.
                    hasFetchedBefore = (instabugPreferences == null ? 0L : instabugPreferences.getLong("LAST_FETCHED_AT", 0L)) > 0L;
                } else {
                    hasFetchedBefore = false;
                }
                if (hasFetchedBefore && SdkHelper.getFeatureState("ANNOUNCEMENTS") == Feature.State.ENABLED) {
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    mj_2.a().getClass();
                    // Ends up as -1 when there is no PreferencesHolder, 0 when it has no reader,
                    // else the stored fetch time; either fallback makes the gap below huge, so a
                    // fetch is requested.
                    long lastFetchTime = 0;
                    if (PreferencesHolder.getInstance() == null) {
                        lastFetchTime = -1;
                    } else {
                        PreferenceReader reader = PreferencesHolder.getInstance().reader;
                        if (reader != null) {
                            lastFetchTime = reader.getLong("announcements_last_fetch_time", 0);
                        }
                    }
                    // The gap is in milliseconds; last fetch at 1,000,000 and now 1,005,000 gives
                    // 5,000, which is not above 10,000, so stored data is used instead of
                    // fetching.
                    if (currentTimeMillis - lastFetchTime > 10000) {
                        // The jj_2 object is created with argument 2 on first use and kept in its
                        // static field for later calls.
                        if (jj_2.b == null) {
                            jj_2.b = new jj_2(2);
                        }
                        // The LatchCallback wraps this manager so the fetch outcome can reach it.
                        jj_2.b.a(str, new LatchCallback(this));
                        return;
                    }
                    showFirstValidAnnouncement();
                }
            } catch (JSONException e) {
                onFetchFailed(e);
                ej_2.h("IBG-Surveys", "Something went wrong while fetching announcements", e);
            }
        }
    }

    /**
     * Replaces the stored announcement set with the fetched one, then tries to show an
     * announcement and clears the fetching flag.
     */
    public final void onFetchSucceeded(ArrayList<PublishedArticle> fetchedAnnouncements) {
        ej_2.f("IBG-Surveys", "Announcement Fetching Succeeded");
        // When d_2.f() is false the method returns here, so the table, the stored locale and the
        // fetching flag are all left as they were.
        if (!d_2.f()) {
            return;
        }
        if (this.context != null) {
            Object formatter = LocaleFormatter.INSTANCE;
            // The app locale is formatted by LocaleFormatter and saved under
            // announcement_last_retrieved_locale; apply writes it asynchronously.
            String format = LocaleFormatter.format(SdkHelper.getLocale(this.context));
            if (PreferencesHolder.getInstance() != null) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance().editor;
                if (editor != null) {
                    editor.putString("announcement_last_retrieved_locale", format);
                    editor.apply();
                }
            }
        }
        Iterator it = fetchedAnnouncements.iterator();
        while (true) {
            if (it.hasNext()) {
                PublishedArticle fetchedAnnouncement = (PublishedArticle) it.next();
                int type = fetchedAnnouncement.type;
                if (type == 101 || type == 100) {
                    mj_2 eventTracker = mj_2.a();
                    int interval = fetchedAnnouncement.state.conditions.frequency.interval;
                    eventTracker.getClass();
                }
            } else {
                // Stored announcements that are not in the fetched list (by PublishedArticle
                // equality) are stale; their user interactions for the current user id are
                // gathered first.
                ArrayList allAnnouncements = ArticleHelper.getAllAnnouncements();
                String userId = UserSession.getUserId();
                ArrayList<SurveyState> staleInteractions = new ArrayList<>();
                Iterator storedIterator = allAnnouncements.iterator();
                while (storedIterator.hasNext()) {
                    PublishedArticle storedAnnouncement = (PublishedArticle) storedIterator.next();
                    if (!fetchedAnnouncements.contains(storedAnnouncement)) {
                        SurveyState userInteraction = UserInteractionHelper.retrieveUserInteraction(storedAnnouncement.id, userId, 1);
                        if (userInteraction != null) {
                            staleInteractions.add(userInteraction);
                        }
                    }
                }
                if (!staleInteractions.isEmpty()) {
                    // All stale interactions are removed in one call, and the call is skipped when
                    // there are none.
                    UserInteractionHelper.deleteUserInteractions(staleInteractions);
                }
                // The table is read again and each stale row is deleted in its own transaction
                // under the ArticleHelper.class lock.
                Iterator removalIterator = ArticleHelper.getAllAnnouncements().iterator();
                while (removalIterator.hasNext()) {
                    PublishedArticle storedAnnouncement = (PublishedArticle) removalIterator.next();
                    if (!fetchedAnnouncements.contains(storedAnnouncement)) {
                        String announcementId = String.valueOf(storedAnnouncement.id);
                        synchronized (ArticleHelper.class) {
                            CursorDatabase database = DatabaseManager.getInstance().getDatabase();
                            String[] whereArgs = {announcementId};
                            database.beginTransaction();
                            try {
                                database.delete("announcement_table", "announcement_id=? ", whereArgs);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                                // acquires and releases the database lock
                                synchronized (database) {
                                }
                            }
                        }
                    }
                }
                // Saving runs after the deletes, so its existence checks see only rows whose ids
                // are still in the fetched list.
                saveAnnouncements(fetchedAnnouncements);
                showAnnouncementIfAvailable();
                this.fetching = false;
                return;
            }
        }
    }

    /**
     * Needs the ANNOUNCEMENTS feature both present and enabled and no fetch in progress; otherwise
     * nothing is evaluated or shown.
     */
    public final void showFirstValidAnnouncement() {
        PublishedArticle firstAnnouncement;
        if (SdkHelper.hasFeature("ANNOUNCEMENTS") && SdkHelper.getFeatureState("ANNOUNCEMENTS") == Feature.State.ENABLED && !this.fetching) {
            if (this.conditions == null) {
                // DeviceUtils.getPackageInfo is read only here, once per manager, to fill
                // appVersion for later version checks.
                this.conditions = new AnnouncementConditions(DeviceUtils.getPackageInfo(this.context).versionName, DeviceUtils.getPlatformName(this.context));
            }
            AnnouncementConditions announcementConditions = this.conditions;
            announcementConditions.getClass();
            // Type-101 announcements are checked first, each against its primitive conditions,
            // custom attributes and user events, and then its locale.
            ArrayList<PublishedArticle> announcementsByType = ArticleHelper.getAnnouncementsByType(101);
            ArrayList<PublishedArticle> validAnnouncements = new ArrayList<>();
            if (announcementsByType.size() > 0) {
                for (PublishedArticle announcement : announcementsByType) {
                    AnnouncementConditions.log("checkStringCondition(announcement: " + announcement + ")");
                    ArrayList primitiveTypesConditions = announcement.state.conditions.primitiveConditions();
                    String operator = announcement.state.conditions.operator;
                    int size = primitiveTypesConditions.size();
                    AnnouncementConditions.log("checkPrimitiveTypes(primitiveTypesConditions: " + size + ", conditionsOperator: " + operator + ")");
                    // Starts true for "and" and false for anything else, which is the result when
                    // there are no primitive conditions.
                    boolean primitiveTypesValidity = operator.equals("and");
                    for (int i = 0; i < size; i++) {
                        PrimitiveCondition primitiveCondition = (PrimitiveCondition) primitiveTypesConditions.get(i);
                        AnnouncementConditions.log("checkPrimitiveType(primitiveTypeCondition: " + primitiveCondition + ")");
                        String type = primitiveCondition.type;
                        boolean valid;
                        if (type != null) {
                            switch (type) {
                                case "app_version": {
                                    AnnouncementConditions.log("validateAppVersion(condition: " + primitiveCondition + ")");
                                    String conditionValue = primitiveCondition.value;
                                    String version;
                                    Matcher matcher;
                                    // The first dotted number in the condition value is used as
                                    // the target, so "v2.3.1-beta" becomes "2.3.1"; a value with
                                    // no digits falls back to a string match against
                                    // deviceIdentifier.
                                    if (conditionValue != null
                                            && (matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(conditionValue)).find()) {
                                        version = matcher.group(0);
                                    } else {
                                        version = null;
                                    }
                                    String appVersion = announcementConditions.appVersion;
                                    String currentVersion;
                                    Matcher appVersionMatcher;
                                    if (appVersion != null
                                            && (appVersionMatcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(appVersion)).find()) {
                                        currentVersion = appVersionMatcher.group(0);
                                    } else {
                                        currentVersion = null;
                                    }
                                    // With a numeric target but no numeric app version the
                                    // condition fails.
                                    if (version != null) {
                                        valid = false;
                                        if (currentVersion != null) {
                                            try {
                                                // The m5_2.a result is checked against 1, 0 and -1
                                                // for greater, equal and less; a number format
                                                // failure, a null operator or an unknown operator
                                                // leaves the condition false.
                                                int compare = m5_2.a(currentVersion, version);
                                                String versionOperator = primitiveCondition.operator;
                                                if (versionOperator != null) {
                                                    switch (versionOperator) {
                                                        case "greater_than":
                                                            valid = compare == 1;
                                                            break;
                                                        case "equal":
                                                            valid = compare == 0;
                                                            break;
                                                        case "less_than":
                                                            valid = compare == -1;
                                                            break;
                                                        case "not_equal":
                                                            valid = compare != 0;
                                                            break;
                                                        default:
                                                            valid = false;
                                                            break;
                                                    }
                                                }
                                            } catch (NumberFormatException e) {
                                                valid = false;
                                            }
                                        }
                                    } else {
                                        valid = ConditionValidator.matchesString(primitiveCondition, announcementConditions.deviceIdentifier);
                                    }
                                    break;
                                }
                                case "android_version": {
                                    AnnouncementConditions.log("validateOSApiLevel(condition: " + primitiveCondition + ")");
                                    // The device API level is compared with the condition value
                                    // read as an integer; with API 33, "greater_than" and "30",
                                    // the condition holds.
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    AnnouncementConditions.log("Build.VERSION.SDK_INT: " + sdkInt);
                                    valid = false;
                                    String conditionValue = primitiveCondition.value;
                                    if (conditionValue != null && primitiveCondition.operator != null) {
                                        int parseInt = Integer.parseInt(conditionValue);
                                        String osOperator = primitiveCondition.operator;
                                        osOperator.getClass();
                                        switch (osOperator) {
                                            case "greater_than":
                                                valid = sdkInt > parseInt;
                                                break;
                                            case "equal":
                                                valid = sdkInt == parseInt;
                                                break;
                                            case "less_than":
                                                valid = sdkInt < parseInt;
                                                break;
                                            case "not_equal":
                                                valid = sdkInt != parseInt;
                                                break;
                                            default:
                                                valid = false;
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "email": {
                                    // The user's email is matched through
                                    // ConditionValidator.matchesString using the condition's
                                    // operator and value.
                                    String userEmail = UserSession.getUserEmail();
                                    AnnouncementConditions.log("validateUserEmail(condition: " + primitiveCondition + "). userEmail: " + userEmail);
                                    valid = ConditionValidator.matchesString(primitiveCondition, userEmail);
                                    break;
                                }
                                case "country": {
                                    PreferenceReader reader;
                                    String countryCode;
                                    // The country is read from a stored JSON string; with no
                                    // holder, no reader or no stored value, countryCode is null.
                                    if (PreferencesHolder.getInstance() != null && (reader = PreferencesHolder.getInstance().reader) != null) {
                                        countryCode = reader.getString("survey_resolve_country_code", null);
                                    } else {
                                        countryCode = null;
                                    }
                                    CountryInfo countryInfo = (CountryInfo) JsonParser.parse(countryCode);
                                    valid = false;
                                    if (countryInfo != null) {
                                        String resolvedCountryCode = countryInfo.countryCode;
                                        // Only "equal" is handled and the match ignores case, so a
                                        // value "us" matches a resolved "US"; any other operator
                                        // or a missing country gives false.
                                        if ("equal".equals(primitiveCondition.operator)) {
                                            String conditionValue = primitiveCondition.value;
                                            if (conditionValue != null) {
                                                valid = conditionValue.equalsIgnoreCase(resolvedCountryCode);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Version checks in the newer form are delegated to
                                // AnnouncementConditions.checkAppVersionV2.
                                case "app_version_v2":
                                    valid = announcementConditions.checkAppVersionV2(primitiveCondition);
                                    break;
                                case "sessions_count": {
                                    SessionsManager.getInstance().getClass();
                                    // The current session count from SessionsManager is compared
                                    // with the condition value read as an integer, using the same
                                    // four operators as the other numeric checks.
                                    int sessionCount = SessionsManager.getSessionCount();
                                    AnnouncementConditions.log("checkSessionCountCondition(condition: " + primitiveCondition
                                            + "). actualSessionCount: " + sessionCount);
                                    valid = false;
                                    String conditionValue = primitiveCondition.value;
                                    if (conditionValue != null && primitiveCondition.operator != null) {
                                        int parseInt = Integer.parseInt(conditionValue);
                                        String sessionOperator = primitiveCondition.operator;
                                        sessionOperator.getClass();
                                        switch (sessionOperator) {
                                            case "greater_than":
                                                valid = sessionCount > parseInt;
                                                break;
                                            case "equal":
                                                valid = sessionCount == parseInt;
                                                break;
                                            case "less_than":
                                                valid = sessionCount < parseInt;
                                                break;
                                            case "not_equal":
                                                valid = sessionCount != parseInt;
                                                break;
                                            default:
                                                valid = false;
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "last_seen": {
                                    valid = false;
                                    if (primitiveCondition.operator != null && primitiveCondition.value != null) {
                                        // The condition value is a number of days since the user
                                        // was last seen.
                                        long parseLong = Long.parseLong(primitiveCondition.value);
                                        long lastSeenTimestamp = SdkHelper.getLastSeenTimestamp();
                                        long currentTimeMillis = TimeUtils.currentTimeMillis();
                                        // TimeUnit conversion drops any partial day, so 36 hours
                                        // becomes 1; with "greater_than" and "1" that condition is
                                        // false.
                                        long daysSinceLastSeen = (int) TimeUnit.DAYS.convert(currentTimeMillis - lastSeenTimestamp, TimeUnit.MILLISECONDS);
                                        AnnouncementConditions.log("checkLastSeenTimestamp(condition: " + primitiveCondition + "). daysSinceLastSeen: " + daysSinceLastSeen);
                                        String lastSeenOperator = primitiveCondition.operator;
                                        lastSeenOperator.getClass();
                                        switch (lastSeenOperator) {
                                            case "greater_than":
                                                valid = daysSinceLastSeen > parseLong;
                                                break;
                                            case "equal":
                                                valid = daysSinceLastSeen == parseLong;
                                                break;
                                            case "less_than":
                                                valid = daysSinceLastSeen < parseLong;
                                                break;
                                            case "not_equal":
                                                valid = daysSinceLastSeen != parseLong;
                                                break;
                                            default:
                                                valid = false;
                                                break;
                                        }
                                    }
                                    break;
                                }
                                // Unknown condition types fail, as do conditions with a null type.
                                default:
                                    valid = false;
                                    break;
                            }
                        } else {
                            valid = false;
                        }
                        // the first condition sets the result, later ones are combined with the operator
                        if (i != 0) {
                            if ("or".equals(operator)) {
                                valid |= primitiveTypesValidity;
                            } else {
                                valid &= primitiveTypesValidity;
                            }
                        }
                        primitiveTypesValidity = valid;
                    }
                    AnnouncementConditions.log("primitiveTypesValidity: " + primitiveTypesValidity);
                    ConditionGroup attributesGroup = announcement.state.conditions;
                    ArrayList customAttributes = attributesGroup.customAttributes;
                    // Custom attributes and user events are each checked with the group's
                    // operator.
                    boolean matchesCustomAttributes = ConditionValidator.matchesCustomAttributes(attributesGroup.operator, customAttributes);
                    AnnouncementConditions.log("customAttributesValidity: " + matchesCustomAttributes);
                    ConditionGroup eventsGroup = announcement.state.conditions;
                    ArrayList userEvents = eventsGroup.userEvents;
                    boolean matchesUserEvents = ConditionValidator.matchesUserEvents(eventsGroup.operator, userEvents);
                    AnnouncementConditions.log("userEventsValidity: " + matchesUserEvents);
                    boolean targeted;
                    // An announcement with no conditions of any kind is shown to everyone.
                    if (announcement.state.conditions.userEvents.size() <= 0 && announcement.state.conditions.customAttributes.size() <= 0 && announcement.state.conditions.primitiveConditions().size() <= 0) {
                        targeted = true;
                    } else if ("or".equals(announcement.state.conditions.operator)) {
                        targeted = primitiveTypesValidity || matchesCustomAttributes || matchesUserEvents;
                    } else {
                        targeted = primitiveTypesValidity && matchesCustomAttributes && matchesUserEvents;
                    }
                    // A targeted announcement still needs its locale to be supported before it
                    // joins the candidates.
                    if (targeted && AnnouncementConditions.localeCurrentlySupported(announcement)) {
                        validAnnouncements.add(announcement);
                    }
                }
            }
            // Type-100 announcements are considered only when no type-101 announcement qualified.
            if (validAnnouncements.size() == 0) {
                ArrayList<PublishedArticle> announcementsByType2 = ArticleHelper.getAnnouncementsByType(100);
                validAnnouncements = new ArrayList<>();
                if (announcementsByType2.size() > 0) {
                    for (PublishedArticle announcement : announcementsByType2) {
                        boolean targetVersionValid;
                        if (d_2.b() != null) {
                            Context applicationContext = d_2.b();
                            boolean freshInstall;
                            try {
                                // Equal install and update times mean the app has never been
                                // updated; that case, and a package lookup failure, leave every
                                // type-100 announcement out.
                                freshInstall = applicationContext.getPackageManager().getPackageInfo(DeviceUtils.getPackageName(applicationContext), 0).firstInstallTime
                                        == applicationContext.getPackageManager().getPackageInfo(DeviceUtils.getPackageName(applicationContext), 0).lastUpdateTime;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                freshInstall = true;
                            }
                            if (!freshInstall) {
                                // Only the first app_version_v2 condition is used; an announcement
                                // without one is never chosen here.
                                PrimitiveCondition targetVersionCondition = null;
                                if (announcement != null) {
                                    AnnouncementConditions.log("getTargetVersionCondition(announcementId: " + announcement.id + ")");
                                    Iterator conditionIterator = announcement.state.conditions.primitiveConditions().iterator();
                                    while (conditionIterator.hasNext()) {
                                        PrimitiveCondition condition = (PrimitiveCondition) conditionIterator.next();
                                        String conditionType = condition.type;
                                        if (conditionType != null && conditionType.equals("app_version_v2")) {
                                            AnnouncementConditions.log("condition: " + condition);
                                            targetVersionCondition = condition;
                                            break;
                                        }
                                    }
                                } else {
                                    AnnouncementConditions.log("getTargetVersionCondition(announcement: null)");
                                }
                                if (targetVersionCondition != null) {
                                    targetVersionValid = announcementConditions.checkAppVersionV2(targetVersionCondition);
                                } else {
                                    targetVersionValid = false;
                                }
                            } else {
                                targetVersionValid = false;
                            }
                        } else {
                            targetVersionValid = false;
                        }
                        // A type-100 announcement also needs a supported locale and an assets
                        // status of 1.
                        if (targetVersionValid && AnnouncementConditions.localeCurrentlySupported(announcement) && announcement.assetsStatus == 1) {
                            validAnnouncements.add(announcement);
                        }
                    }
                }
            }
            // The first candidate in the order returned by getAnnouncementsByType wins; any others
            // are only counted in the log.
            if (validAnnouncements.size() > 0) {
                firstAnnouncement = validAnnouncements.get(0);
                AnnouncementConditions.log("getFirstValidAnnouncement:" + validAnnouncements.size() + " available announcements");
                AnnouncementConditions.log("getFirstValidAnnouncement: " + firstAnnouncement);
            } else {
                AnnouncementConditions.log("getFirstValidAnnouncement: no valid announcements. Returning null...");
                firstAnnouncement = null;
            }
            if (firstAnnouncement != null) {
                // The chosen announcement and this manager are wrapped in a Snapshot and handed to
                // h_2.k.
                h_2.k(new Snapshot(this, firstAnnouncement));
            }
        }
    }

    /**
     * Runs selection when any type-101 announcement reports shouldShowNow, or else when any
     * type-100 announcement is stored at all.
     */
    public final void showAnnouncementIfAvailable() {
        ArrayList<PublishedArticle> announcementsByType = ArticleHelper.getAnnouncementsByType(101);
        ArrayList<PublishedArticle> announcementsByType2 = ArticleHelper.getAnnouncementsByType(100);
        if (announcementsByType.size() > 0) {
            Iterator it = announcementsByType.iterator();
            while (it.hasNext()) {
                if (((PublishedArticle) it.next()).shouldShowNow()) {
                    showFirstValidAnnouncement();
                    return;
                }
            }
        }
        // Reached when no type-101 announcement is due now; selection then runs if any type-100
        // announcement exists, and it still checks type-101 ones first.
        if (announcementsByType2.size() > 0) {
            showFirstValidAnnouncement();
        }
    }
}
