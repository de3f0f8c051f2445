package com.zenvoria.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import com.zenvoria.android.dashboard.TasksHierarchy;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.app.AndroidResources;
import com.zenvoria.android.main.data.media.audio.AudioInstructionType;
import com.zenvoria.android.task.TaskId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Stateless helpers plus two process-wide version caches. The caches are not synchronized, so
 * concurrent first calls may each query PackageManager, but they store the same value.
 */
public class Helper {
    private static String CLIENT_VERSION_NAME_STRING;
    private static Integer CLIENT_VERSION_CODE_INT;

    public static String getManufacturerAndModelNumberOfThisDevice() {
        String s = (Build.MANUFACTURER + " " + Build.MODEL).trim();
        // A 50-char string is cut to its first 44 characters; a string of exactly 45 is kept
        // whole.
        if (s.length() >  45) {
            s = s.substring(0, 44);
        }
        return s;
    }

    public static boolean isProbablyAChromebook() {
        String detailedModel = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL).toLowerCase();
        // Lowercasing first lets "chrom" match "Chromebook", "chrome" and "Chromium" in any of the
        // three fields.
        return detailedModel.contains("chrom");
    }

    public static boolean isKindle() {
        // Manufacturer is compared ignoring case, but the "KF" model prefix is case-sensitive.
        return Build.MANUFACTURER.equalsIgnoreCase("AMAZON") && Build.MODEL.startsWith("KF");
    }

    public static boolean isWindows() {
        String x = (Build.MANUFACTURER + " " + Build.MODEL).trim();
        // The match is case-sensitive, so "microsoft" does not count.
        return x.contains("Microsoft");
    }

    public static String getCtOsVersionCode() {
        // The value depends only on isKindle().
        return isKindle() ? "4" : "2";
    }

    public static String getAndroidVersionCode() {return String.valueOf(Build.VERSION.RELEASE);}

    public static String getFullClientVersionBlurb(Context context) {
        return context.getString(R.string.app_name) + ", Version " + getClientVersionName(context);
    }

    public static String getClientVersionName(Context _context) {
        // The result is cached for the whole process. A failed lookup leaves the cache null, so
        // the next call queries PackageManager again.
        if (CLIENT_VERSION_NAME_STRING == null) {
            try {
                PackageInfo packageInfo = _context.getApplicationContext().getPackageManager().getPackageInfo(_context.getPackageName(), 0);
                CLIENT_VERSION_NAME_STRING = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                logger().e("Could not get my client version name from the package manager - name not found exception.");
                CLIENT_VERSION_NAME_STRING = null;
            }
        }
        return CLIENT_VERSION_NAME_STRING;
    }

    private static String getVersionCodeKey(Context _context) {
        // Drop the number after the last dot.
        String unabridgedVersionCode = getClientVersionName(_context);
        // The version name must contain a dot. For example, "3.2.1" gives "3.2".
        return unabridgedVersionCode.substring(0, unabridgedVersionCode.lastIndexOf("."));
    }

    public static int getClientVersionCode(Context _context) {
        // Cached once per process, the same way as the version name.
        if (CLIENT_VERSION_CODE_INT == null) {
            try {
                PackageInfo packageInfo = _context.getApplicationContext().getPackageManager().getPackageInfo(_context.getPackageName(), 0);
                CLIENT_VERSION_CODE_INT = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException ex) {
                logger().e("Could not get my client version code from the package manager - name not found exception.");
                CLIENT_VERSION_CODE_INT = null;
            }
        }
        return CLIENT_VERSION_CODE_INT;
    }

    public static Calendar getStringToDate(String userDate) {
        final DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        final Calendar calendar = Calendar.getInstance();

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month like 13 rolls into
            // the next year. If parsing fails, null is returned.
            calendar.setTime(df.parse(userDate));
        } catch (final ParseException e) {
            e.printStackTrace();
            return null;
        }
        return calendar;
    }

    public static Boolean userHasRightHandedPreference(Context context) {
        return SharedPrefHelper.isUserRightHanded(context);
    }

    /**
     * An id can be in several of these category lists. For example, 86 and 162 are both production
     * and playing-card tasks. shouldPostAdditionalEvents is the negation of this list.
     */
    public static Boolean isProductionTask(int taskTypeId) {
        switch (taskTypeId) {
            case 19:
            case 65:
            case 76:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 90:
            case 91:
            case 93:
            case 97:
            case 103:
            case 104:
            case 111:
            case 112:
            case 117:
            case 118:
            case 119:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 162:
            case 164:
            case 189:
            case 191:
            case 192:
            case 193:
            case 194:
            case 196:
            case 198:
            case 213:
            case 214:
            case 218:
            case 219:
            case 220:
            case 221:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 230:
            case 243:
            case 244:
            case 245:
            case 246:
            case 247:
            case 248:
            case 250:
                return true;
        }
        return false;
    }

    // For a list of TasksHierarchy(a.k.a. series), if there's one series from that list which has a specific typeId, return that series; otherwise return null
    public static TasksHierarchy getLevelItems(int typeId, List<TasksHierarchy> rowItems) {
        // Returns the first match in list order. An empty list gives null.
        for (int j = 0; j < rowItems.size(); j++) {
            if (typeId == rowItems.get(j).getTypeId()) {
                return rowItems.get(j);
            }
        }
        return null;
    }

    public static Boolean isMemoryTask(int taskTypeId) {

        switch (taskTypeId) {
            case 24:
            case 25:
            case 26:
            case 48:
            case 53:
            case 207:
            case 211:
                return true;
            default: return false;
        }
    }

    public static Boolean isSoundToLetter(int taskTypeId) {

        switch (taskTypeId) {
            case 10:
            case 172:
            case 204:
            case 252:
                return true;
            default: return false;
        }
    }

    public static Boolean isPatternRecreationTask(int taskTypeId) {

        switch (taskTypeId) {
            case 56:
            case 87:
                return true;
            default: return false;
        }
    }

    public static Boolean isLetterToPhonemeTask(int taskTypeId) {

        switch (taskTypeId) {
            case 9:
            case 171:
            case 233:
                return true;
            default: return false;
        }
    }

    public static Boolean isWrittenCueMinimalPairTask(int taskTypeId) {
        return taskTypeId == TaskId.WRITTEN_CUE_MINIMAL_PAIR_TASKS_V2;
    }

    public static Boolean isSpokenCueMinimalPairTask(int taskTypeId) {

        switch (taskTypeId) {
            case 137:
            case 217:
                return true;
            default: return false;
        }
    }

    public static Boolean isCurrencyTask(int taskTypeId) {
        return taskTypeId == TaskId.CURRENCY;
    }

    public static Boolean isHandwritingTask(int taskTypeId) {
        return taskTypeId == TaskId.PICTURE_SPELLING_HANDWRITING;
    }

    public static Boolean isWrittenTask(int taskTypeId) {

        switch (taskTypeId) {
            case 6:
            case 7:
            case 8:
            case 28:
            case 29:
            case 30:
            case 161:
            case 169:
            case 170:
            case 173:
            case 174:
            case 175:
            case 188:
            case 231:
            case 232:
            case 234:
            case 235:
            case 236:
            case 242:
                return true;
            default: return false;
        }
    }

    public static Boolean isMathTask(int taskTypeId) {

        switch (taskTypeId) {
            case 11:
            case 12:
            case 13:
            case 14:
                return true;
            default: return false;
        }
    }

    public static Boolean isWordProblem(int taskTypeId) {
        switch (taskTypeId) {
            case 15:
            case 45:
            case 210:
                return true;
            default:
                return false;
        }
    }

    public static Boolean isOrderingTask(int taskTypeId) {
        switch (taskTypeId) {
            case 20:
            case 21:
            case 205:
            case 206:
            case 253:
                return true;
            default:
                return false;
        }
    }

    public static Boolean isFunctionalMathTask(int taskTypeId) {
        switch (taskTypeId) {
            case 79:
                return true;
            default:
                return false;
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    public static Boolean isMultiQuestionParade(int taskTypeId) {
        switch (taskTypeId) {
            case 33:
            case 36:
            case 69:
            case 70:
            case 71:
            case 105:
            case 106:
            case 107:
            case 108:
            case 115:
            case 165:
            case 166:
            case 167:
            case 261:
                return true;
            default:
                return false;
        }
    }

    public static Boolean isMentalRotation(int taskTypeId) {

        switch (taskTypeId) {
            case 55:
            case 88:
            case 136:
                return true;
            default: return false;
        }
    }

    public static Boolean isSequencingTask(int taskTypeId) {

        switch (taskTypeId) {
            case 37:
            case 176:
            case 237:
            case 260:
            case 262:
                return true;
            default: return false;
        }
    }

    public static Boolean isPlayingCards(int taskTypeId) {

        switch (taskTypeId) {
            case 46:
            case 47:
            case 86:
            case 159:
            case 160:
            case 162:
            case 163:
            case 229:
            case 254:
            case 255:
                return true;
            default: return false;
        }
    }

    public static Boolean isSymbolMatchingTask(int taskTypeId) {

        switch (taskTypeId) {
            case 27:
            case 94:
            case 215:
            case 259:
                return true;
            default: return false;
        }
    }

    public static Boolean isAlternatingWordOrderingParade(int taskTypeId) {
        switch (taskTypeId) {
            case 95:
            case 96:
            case 148:
                return true;
            default:
                return false;
        }
    }

    public static Boolean isAuditoryCommandTask(int taskTypeId) {
        switch (taskTypeId) {
            case 44:
            case 73:
            case 212:
                return true;
            default: return false;
        }
    }

    public static Boolean isOddOneOutTask(int taskTypeId) {
        return ((taskTypeId == TaskId.ODD_ONE_OUT_SEMANTIC)
                || (taskTypeId == TaskId.ODD_ONE_OUT_V2));
    }

    public static String getCurrentDate() {
        try {
            @SuppressWarnings("deprecation") Calendar cal = Calendar.getInstance();

            // Uses the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            return sdf.format(cal.getTime());

        } catch (Exception ex) {
            logger().e(ex, "getCurrentDate");
            return "";
        }
    }

    public static String getCurrentDateAndTime() {
        try {
            @SuppressWarnings("deprecation") Calendar cal = Calendar.getInstance();
            // "hh" is the 12-hour clock, paired with the AM/PM marker "aa". The zone's short name
            // and ID are appended after the formatted time.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm aa", Constants.DEFAULT_LOCALE);
            String formattedDate = sdf.format(cal.getTime());
            TimeZone tz = TimeZone.getDefault();
            return formattedDate + " " + tz.getDisplayName(false, TimeZone.SHORT) + " (" + tz.getID() + ")";
        } catch (Exception ex) {
            logger().e(ex, "getCurrentDateAndTime");
            return "";
        }
    }

    public static long convertMillisecondsToSeconds(long milliseconds){
        // Integer division truncates toward zero. For example, 1999 gives 1 and -1500 gives -1.
        return milliseconds / 1000;
    }

    public static String encodeForUrl(String s) {
        try {
            String safeUrl = URLEncoder.encode(s, "utf-8");
            // Spaces are sent as "%20" instead of "+", and slashes are kept as they are.
            return safeUrl.replace("+", "%20").replaceAll("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this branch is not reached in
            // practice.
            logger().e("Error encoding URL from string: " + s);
            return null;
        }
    }

    public static AudioInstructionType getAudioInstructionType(int typeID) {
        // Java rejects duplicate case labels, so each id belongs to exactly one group. Ids not
        // listed fall through to SIMPLE.
        switch (typeID) {
            case 5:
            case 120:
            case 121:
            case 124:
            case 126:
            case 179:
            case 180:
            case 184:
            case 190:
            case 200:
            case 202:
            case 239:
            case 240:
            case 251:
                return AudioInstructionType.WITH_NON_UNIQUE_PREFIX;
            case 7:
            case 10:
            case 29:
            case 42:
            case 44:
            case 73:
            case 93:
            case 119:
            case 125:
            case 127:
            case 128:
            case 143:
            case 144:
            case 158:
            case 169:
            case 172:
            case 174:
            case 178:
            case 183:
            case 185:
            case 186:
            case 192:
            case 201:
            case 203:
            case 204:
            case 212:
            case 218:
            case 219:
            case 231:
            case 235:
            case 238:
            case 245:
            case 252:
            case 257:
                return AudioInstructionType.WITH_UNIQUE_SUFFIX;
        }
        return AudioInstructionType.SIMPLE;
    }

    /**
     * Using the name of the task, get the audio instruction type required for this task
     * @param taskName - String with the name of the Task
     * @return AudioInstructionType of how audio needs to be played back for the task
     */
    public static AudioInstructionType getAudioInstructionType(String taskName) {

        // These tasks need to get a unique suffix on the instructions
        if (taskName.contains("word_repetition_tasks") ||
                taskName.contains("number_repetition_tasks") ||
                taskName.contains("word_spelling_tasks") ||
                taskName.contains("phoneme_to_letter_tasks") ||
                taskName.contains("word_spelling_completion_tasks") ||
                taskName.contains("word_imitation_tasks") ||
                taskName.contains("word_identification_tasks") ||
                taskName.contains("category_list_repetition_tasks")) {
            return AudioInstructionType.WITH_UNIQUE_SUFFIX;
        }

        // these tasks need to have a non unique prefix on the instruction audio
        if (taskName.contains("spoken_word_comprehension_tasks") ||
                taskName.contains("spoken_syllable_tasks") ||
                taskName.contains("auditory_command_tasks") ||
                taskName.contains("spoken_phoneme_tasks") ||
                taskName.contains("feature_tasks") ||
                taskName.contains("phoneme_tasks") ||
                taskName.contains("rhyming_tasks") ||
                taskName.contains("spoken_rhyming_tasks") ){
            return AudioInstructionType.WITH_NON_UNIQUE_PREFIX;
        }

        return AudioInstructionType.SIMPLE;
    }

    /**
     * Whether the correct counts of this task should be marked as a cue deny
     * @param taskName - Name of the task
     * @return true if the correct count should be marked as cue deny, false otherwise
     */
    public static boolean markCorrectCountsAsCueDeny(String taskName) {
        // Substring match, so longer names containing these also count. A null name throws.
        if (taskName.contains("category_list_repetition_tasks") ||
                taskName.contains("naming_verb_tasks") ||
                taskName.contains("naming_picture_tasks") ||
                taskName.contains("active_sentence_completion_speaking_tasks") ||
                taskName.contains("passive_sentence_completion_speaking_tasks")) {
            return true;
        }
        return false;
    }

    /**
     * Builds a Spannable with information about the task for the Description Dialog
     * @param taskTypeId - The ID for this task
     * @param taskDescription - The description of the task
     * @return - A Spannable to be used in the Description Dialog
     */
    public static Spannable buildTaskDescription(int taskTypeId, String taskDescription) {
        // Sound tasks always get the warning, even with a null description. Other tasks with a
        // null description return null.
        if (taskRequiresSound(taskTypeId)) {
            return descriptionWithSoundWarning(taskDescription);
        } else if (taskDescription != null) {
            return new SpannableString(taskDescription);
        } else {
            return null;
        }
    }

    /**
     * Builds a Spannable with the task description followed by a sound warning for the Description Dialog
     * @param taskDescription - The description of the task
     * @return - A Spannable to be used in the Description Dialog
     */
    private static Spannable descriptionWithSoundWarning(String taskDescription) {

        if (taskDescription == null){
            taskDescription = "";
        }
        Spannable spannable;
        String completeDescription = taskDescription;

        String soundWarning = AndroidResources.Companion.getString(R.string.sound_warning);
        completeDescription += "\n\n" + soundWarning;
        spannable = new SpannableString(completeDescription);
        int textColor = AndroidResources.Companion.getColor(R.color.pink);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        // The span starts right after the original text and covers the two newlines plus the
        // warning. For example, a 10-char description and a 20-char warning give a span of 10 to
        // 32. Null was turned into "" above, so the start index is always valid.
        spannable.setSpan(foregroundColorSpan, taskDescription.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Extract the filename from the URI in order to use it for naming the file
     * @param uriAsString - The Uri which points to an image, audio, or video
     * @return - the name of the file from the Uri
     */
    public static String filenameFromUrl(String uriAsString) {
        // Handle null cases.
        if (uriAsString == null) return null;
        // Determine which character was used for slashes.
        String slash = null;
        // Backslash wins whenever one is present, so in a path that mixes both kinds, only
        // backslashes split it.
        if (uriAsString.contains("\\")) {
            slash = "\\";
        } else if (uriAsString.contains("/")) {
            slash = "/";
        }
        // If we didn't find any key characters, return the input unchanged.
        if (slash == null || uriAsString.lastIndexOf(slash) >= uriAsString.length() - 1) {
            return uriAsString;
        }
        // Return the filename: the characters after the last slash.
        return uriAsString.substring(uriAsString.lastIndexOf(slash) + 1);
    }

    /**
     * Extract the filename without its extension. See also filenameFromUrl().
     * @param uriAsString - The Uri which points to an image, audio, or video
     * @return - the name of the file from the Uri
     */
    public static String nameFromUrl(String uriAsString) {
        String filename = filenameFromUrl(uriAsString);
        // Only the first matching extension, in the order jpg, png, mp3, is removed, and every
        // occurrence of it goes. For example, "a.jpg.jpg" becomes "a". The input must be non-null.
        if (filename.contains(".jpg")) {
            return filename.replace(".jpg", "");
        } else if (filename.contains(".png")) {
            return filename.replace(".png", "");
        } else if (filename.contains(".mp3")) {
            return filename.replace(".mp3", "");
        } else {
            return filename;
        }
    }

    /**
     * Number Repetition Task need to reverse its stimuli based on number_span_backward_tasks.
     * @param taskName - The name of the task
     * @return - true if task is "number_span_backward_tasks"
     */
    public static boolean needReverseStimuli(String taskName) {
        // Exact match ignoring case, unlike the substring checks used for other task names.
        return "number_span_backward_tasks".equalsIgnoreCase(taskName);
    }

    public static boolean shouldUseAnswersField(String taskName) {
        // A null name gives false rather than throwing.
        if (taskName != null) {
            return taskName.contains("auditory_word_ordering_tasks") ||
                    taskName.contains("picture_description_tasks") ||
                    taskName.contains("category_list_repetition_tasks");
        } else return false;
    }

    public static boolean shouldPostAdditionalEvents(int taskTypeId) {
        return !Helper.isProductionTask(taskTypeId);
    }

    /**
     * Checks if the stimulus text should be shown smaller.
     * @param taskStimulusImageUrl imageUrl
     * @return true for task if imageUrl contains word "sentence"
     */
    public static boolean shouldShowSmallerStimulusText(String taskStimulusImageUrl) {
        // Case-insensitive substring match. The URL must be non-null.
        return taskStimulusImageUrl.toLowerCase().contains("sentence");
    }

    /**
     * Checks if the task shouldn't draw a background immediately after loading the image to a ImageView.
     * @param taskStimulusImageUrl imageUrl
     * @return true for task if imageUrl contains "clock_tasks" or "clock_math_tasks" or "flanker_tasks"
     */
    public static boolean shouldNotDrawImageBackground(String taskStimulusImageUrl) {
        // Case-sensitive substring match. "clock_math_tasks" does not contain "clock_tasks", so it
        // needs its own test.
        return taskStimulusImageUrl.contains("clock_tasks") || taskStimulusImageUrl.contains("clock_math_tasks") || taskStimulusImageUrl.contains("flanker_tasks");
    }

    /**
     * Checks if the stimulus should be shown with a specific font.
     * @param taskStimulusImageUrl imageUrl
     * @return true for task if imageUrl contains "Words" or "Numbers"
     */
    public static boolean shouldUseSpecificFontForStimulusText(String taskStimulusImageUrl) {
        // Case-insensitive substring match, so any path containing "words" or "numbers" anywhere
        // matches.
        if (taskStimulusImageUrl.toLowerCase().contains("words") || taskStimulusImageUrl.toLowerCase().contains("numbers")){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if provided Uri refers to an audio file
     * @param objectURI - The URI of an object
     * @return true if file is an audio file, ends with "mp3"
     */
    public static boolean isAudioFile(String objectURI) {
        // The suffix has no dot and is checked ignoring case. A URI with a query string after the
        // extension does not match.
        return objectURI.toLowerCase().endsWith("mp3");
    }

    /**
     * Checks if provided Uri refers to a Video file
     * @param objectURI - The URI of an object
     * @return true if file is a video file, ends with "mp4"
     */
    public static boolean isVideoFile(String objectURI) {
        return objectURI.toLowerCase().endsWith("mp4");
    }

    /**
     * Check if the Uri points to a valid image, if it contains ".jpg" or ".png"
     * @param taskStimulusImageUrl - The URL to check
     * @return - true if the URL is valid i.e. not null, and not an empty string, ends or contains either ".jpg" or ".png"
     */
    public static boolean isValidImageUrl(String taskStimulusImageUrl) {
        // Null-safe. The extension may appear anywhere in the URL, but the match is
        // case-sensitive, so ".JPG" fails.
        return taskStimulusImageUrl != null
                && taskStimulusImageUrl.length() > 0
                && (taskStimulusImageUrl.contains(".jpg") || taskStimulusImageUrl.contains(".png"));
    }

    private static Timber.Tree logger() {
        return LoggingUtils.logger(Helper.class);
    }

    public static boolean hasMultipleCorrectAnswers(String taskName) {
        // A null name throws.
        return taskName.contains("picture_description_tasks");
    }

    public static int dpToPixels(DisplayMetrics displayMetrics, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 7dp at density 1.5 gives 10.5 + 0.5 = 11. Negative values truncate toward zero instead.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * This list decides whether buildTaskDescription adds the sound warning.
     */
    public static boolean taskRequiresSound(int taskTypeId) {
        switch (taskTypeId) {
            case 1:
            case 7:
            case 9:
            case 10:
            case 16:
            case 26:
            case 33:
            case 40:
            case 42:
            case 44:
            case 48:
            case 61:
            case 62:
            case 63:
            case 73:
            case 75:
            case 77:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 97:
            case 98:
            case 99:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 125:
            case 126:
            case 127:
            case 128:
            case 137:
            case 138:
            case 139:
            case 142:
            case 143:
            case 144:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 164:
            case 165:
            case 166:
            case 167:
            case 169:
            case 171:
            case 172:
            case 178:
            case 179:
            case 183:
            case 184:
            case 185:
            case 186:
            case 189:
            case 192:
            case 193:
            case 194:
            case 198:
            case 201:
            case 202:
            case 203:
            case 204:
            case 212:
            case 213:
            case 214:
            case 217:
            case 218:
            case 219:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 230:
            case 231:
            case 233:
            case 238:
            case 239:
            case 243:
            case 245:
            case 246:
            case 247:
            case 250:
            case 252:
            case 257:
            case 261:
                return true;
            default:
                return false;
        }
    }
}
