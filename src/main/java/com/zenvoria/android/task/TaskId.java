/*
 * Defines integer ids, one per exercise task and a few for assessments, as public constants for
 * other code to compare and switch on. The class holds no state and no methods, so nothing depends
 * on call order. Within the values shown, every id is unique. Ids run from 1 to 262 for tasks and
 * from 10001 to 10008 for assessments. They are neither contiguous nor declared in numeric order,
 * so finding a free id or the range of a group means reading the values themselves, not the order
 * of the lines.
 */
package com.zenvoria.android.task;

/**
 * Every field is a public static final int set from a literal, which makes each one a compile-time
 * constant. Java copies such values into each class that reads them, so changing a number here
 * only takes effect in classes that are recompiled afterwards. Because they are constants, callers
 * can use them directly as case labels in a switch statement.
 */
public class TaskId {
    /**
     * Ids are not contiguous. For example, 18, 50 and 51 are not assigned in this class, so an
     * id cannot be used directly as an array index without a lookup or bounds check.
     */
    public static final int PHONEME = 1;
    /**
     * Ids 1 to 17 are consecutive. Ordinary numeric comparisons therefore group them; for example,
     * ADDITION (11) through DIVISION (14) can be tested with 11 <= id && id <= 14. The gaps
     * further down mean this trick does not carry over to later ranges.
     */
    public static final int RHYMING = 2;
    public static final int SYLLABLE = 3;
    public static final int SORTING = 4;
    public static final int FEATURE_TASKS = 5;
    public static final int PICTURE_SPELLING = 6;
    public static final int WORD_SPELLING = 7;
    public static final int WORD_COPY = 8;
    public static final int LETTER_TO_PHONEME_TASKS = 9;
    public static final int PHONEME_TO_LETTER_TASKS = 10;
    public static final int ADDITION = 11;
    public static final int SUBTRACTION = 12;
    public static final int MULTIPLICATION = 13;
    public static final int DIVISION = 14;
    public static final int WORD_PROBLEM = 15;
    public static final int WORD_IDENTIFICATION = 16;
    public static final int WORD_COORDINATE_JUDGMENT = 17;
    /**
     * The value jumps from 17 to 19 here, and declarations from this point onward go on in rising
     * order until the later blocks.
     */
    public static final int NAMING_PICTURE_TASKS = 19;
    public static final int WORD_ORDERING = 20;
    public static final int PICTURE_ORDERING = 21;
    public static final int MAP = 22;
    public static final int CLOCK = 23;
    public static final int PICTURE_MEMORY_TASKS = 24;
    public static final int WORD_MATCHING = 25;
    public static final int SOUND_MATCHING = 26;
    public static final int SYMBOL_MATCHING = 27;
    public static final int PICTURE_SPELLING_COMPLETION = 28;
    public static final int WORD_SPELLING_COMPLETION = 29;
    public static final int WORD_COPY_COMPLETION = 30;
    public static final int CLOCK_MATH = 31;
    public static final int FLANKER = 32;
    public static final int VOICE_MAIL = 33;
    public static final int ACTIVE_SENTENCE_COMPLETION = 34;
    public static final int PASSIVE_SENTENCE_COMPLETION = 35;
    public static final int LONG_READING_COMPREHENSION = 36;
    public static final int INSTRUCTION_SEQUENCING = 37;
    public static final int SPOKEN_SYLLABLE = 38;
    public static final int SPOKEN_RHYMING = 39;
    public static final int SPOKEN_PHONEME = 40;
    public static final int WRITTEN_WORD_COMPREHENSION = 41;
    public static final int SPOKEN_WORD_COMPREHENSION = 42;
    public static final int CURRENCY = 43;
    public static final int AUDITORY_COMMAND = 44;
    public static final int NUMBER_PATTERN = 45;
    public static final int PLAYING_CARD_SLAPJACK = 46;
    public static final int PICTURE_NBACK_MEMORY = 47;
    public static final int ENVIROMENTAL_SOUND_MATCHING = 48;
    public static final int CALENDAR = 49;
    public static final int FUNCTIONAL_MATH = 52;
    public static final int FACE_MEMORY_TASKS = 53;
    public static final int WRITTEN_LEXICAL_DECISION = 54;
    public static final int MENTAL_ROTATION = 55;
    public static final int PATTERN_RECREATION = 56;
    /**
     * The ids go from PATTERN_RECREATION at 56 straight to 61, so 57, 58, 59 and 60 belong to no
     * constant in this class.
     */
    public static final int SPOKEN_CUE_MINIMAL_PAIR_TASKS = 61;
    public static final int WRITTEN_CUE_MINIMAL_PAIR_TASKS = 62;
    public static final int MINIMAL_PAIRS_SAME_OR_DIFFERENT = 63;
    public static final int ODD_ONE_OUT_SEMANTIC = 64;
    public static final int NAMING_PICTURE_V2 = 65;
    /**
     * 66 is skipped between NAMING_PICTURE_V2 (65) and WORD_READING (67). Any code that walks ids
     * one by one will hit values with no name.
     */
    public static final int WORD_READING = 67;
    public static final int MAP_V2 = 68;
    public static final int LONG_READING_COMPREHENSION_V2 = 69;
    public static final int SHORT_READING = 70;
    public static final int INFERENCE_READING = 71;
    public static final int FUNCTIONAL_READING = 72;
    public static final int AUDITORY_COMMAND_V2 = 73;
    /**
     * 74 has no constant. Further on, 78 is also skipped, between WORD_REPETITION (77) and
     * FUNCTIONAL_MATH_V2 (79).
     */
    public static final int WORD_IMITATION_TASK = 75;
    public static final int NAMING_PICTURE_V3 = 76;
    public static final int WORD_REPETITION = 77;
    public static final int FUNCTIONAL_MATH_V2 = 79;
    public static final int ACTIVE_SENTENCE_REPETITION = 80;
    public static final int PASSIVE_SENTENCE_REPETITION = 81;
    public static final int COMPLEX_SENTENCE_REPETITION = 82;
    public static final int ACTIVE_SENTENCE_READING = 83;
    public static final int PASSIVE_SENTENCE_READING = 84;
    public static final int COMPLEX_SENTENCE_READING = 85;
    public static final int PLAYING_CARD_SLAPJACK_V2 = 86;
    public static final int PATTERN_RECREATION_V2 = 87;
    public static final int MENTAL_ROTATION_V2 = 88;
    public static final int NUMBER_SEQUENCE_READING = 89;
    public static final int NUMBER_SEQUENCE_REPETITION = 90;
    public static final int NUMBER_SEQUENCE_REPETITION_BACKWARDS = 91;
    public static final int NUMBER_READING = 92;
    public static final int NUMBER_REPETITION = 93;
    public static final int ALTERNATING_SYMBOL_MATCHING = 94;
    public static final int ALTERNATING_COLOR_WORD = 95;
    public static final int ALTERNATING_WORD_ORDERING = 96;
    public static final int VERB_NAMING = 97;
    public static final int ACTIVE_SENTENCE_IMITATION = 98;
    public static final int PASSIVE_SENTENCE_IMITATION = 99;
    public static final int SPOKEN_SYLLABLE_V2 = 100;
    public static final int SPOKEN_RHYMING_V2 = 101;
    public static final int SPOKEN_PHONEME_V2 = 102;
    public static final int ACTIVE_SENTENCE_SPEAKING = 103;
    public static final int PASSIVE_SENTENCE_SPEAKING = 104;
    public static final int VOICE_MAIL_V2 = 105;
    public static final int LONG_READING_COMPREHENSION_V3 = 106;
    public static final int INFERENCE_READING_V2 = 107;
    public static final int SHORT_READING_V2 = 108;
    public static final int ACTIVE_SENTENCE_REPETITION_V2 = 109;
    public static final int PASSIVE_SENTENCE_REPETITION_V2 = 110;
    public static final int ACTIVE_SENTENCE_READING_V2 = 111;
    public static final int PASSIVE_SENTENCE_READING_V2 = 112;
    public static final int ACTIVE_SENTENCE_IMITATION_V2 = 113;
    public static final int PASSIVE_SENTENCE_IMITATION_V2 = 114;
    public static final int INFERENCE_VOICEMAIL = 115;
    public static final int NUMBER_SEQUENCE_READING_V2 = 116;
    public static final int NUMBER_SEQUENCE_REPETITION_V2 = 117;
    public static final int NUMBER_READING_V2 = 118;
    public static final int NUMBER_REPETITION_V2 = 119;
    /**
     * A versioned variant gets a fresh id rather than reusing its base id. For example, PHONEME is
     * 1, PHONEME_V2 is 120, PHONEME_V3 is 179 and PHONEME_TASKS_V4 is 239. A check such as id ==
     * PHONEME therefore matches none of the later variants, and any code that treats all variants
     * alike has to list each id.
     */
    public static final int PHONEME_V2 = 120;
    public static final int RHYMING_V2 = 121;
    public static final int SYLLABLE_V2 = 122;
    public static final int SORTING_V2 = 123;
    public static final int FEATURE_MATCHING_V2 = 124;
    public static final int SPOKEN_PHONEME_V3 = 125;
    public static final int SPOKEN_RHYMING_V3 = 126;
    public static final int SPOKEN_SYLLABLE_V3 = 127;
    public static final int WORD_IDENTIFICATION_V2 = 128;
    public static final int WORD_COORDINATE_JUDGMENT_V2 = 129;
    public static final int CLOCK_V2 = 130;
    public static final int WRITTEN_LEXICAL_DECISION_V2 = 131;
    public static final int MAP_V3 = 132;
    public static final int CLOCK_MATH_V2 = 133;
    public static final int FLANKER_V2 = 134;
    public static final int CALENDAR_V2 = 135;
    public static final int MENTAL_ROTATION_V3 = 136;
    public static final int SPOKEN_CUE_MINIMAL_PAIR_TASKS_V2 = 137;
    public static final int WRITTEN_CUE_MINIMAL_PAIR_TASKS_V2 = 138;
    public static final int MINIMAL_PAIRS_SAME_OR_DIFFERENT_V2 = 139;
    public static final int FUNCTIONAL_READING_V2 = 140;
    public static final int NAMING_PICTURE_V4 = 141;
    public static final int VERB_NAMING_V2 = 142;
    public static final int WORD_IMITATION_V2 = 143;
    public static final int WORD_REPETITION_V4 = 144;
    public static final int WORD_READING_V4 = 145;
    public static final int CLOCK_SPEAKING = 146;
    public static final int CURRENCY_SPEAKING = 147;
    public static final int ALTERNATING_WORD_ORDERING_V2 = 148;
    public static final int ACTIVE_SENTENCE_REPETITION_V3 = 149;
    public static final int PASSIVE_SENTENCE_REPETITION_V3 = 150;
    public static final int ACTIVE_SENTENCE_READING_V3 = 151;
    public static final int PASSIVE_SENTENCE_READING_V3 = 152;
    public static final int ACTIVE_SENTENCE_IMITATION_V3 = 153;
    public static final int PASSIVE_SENTENCE_IMITATION_V3 = 154;
    public static final int NUMBER_SEQUENCE_READING_V3 = 155;
    public static final int NUMBER_SEQUENCE_REPETITION_V3 = 156;
    public static final int NUMBER_READING_V3 = 157;
    public static final int NUMBER_REPETITION_V3 = 158;
    public static final int AUDITORY_NBACK_MEMORY = 159;
    public static final int READING_NBACK_MEMORY = 160;
    public static final int PICTURE_SPELLING_V2 = 161;
    public static final int PLAYING_CARD_SLAPJACK_V3 = 162;
    public static final int PICTURE_NBACK_MEMORY_V2 = 163;
    public static final int AUDITORY_WORD_ORDERING = 164;
    public static final int SHORT_STORY = 165;
    public static final int VOICE_MAIL_V3 = 166;
    public static final int INFERENCE_VOICEMAIL_V2 = 167;
    public static final int PICTURE_SPELLING_HANDWRITING = 168;
    public static final int WORD_SPELLING_V2 = 169;
    public static final int WORD_COPY_V2 = 170;
    public static final int LETTER_TO_PHONEME_V2 = 171;
    public static final int PHONEME_TO_LETTER_V2 = 172;
    public static final int PICTURE_SPELLING_COMPLETION_V2 = 173;
    public static final int WORD_SPELLING_COMPLETION_V2 = 174;
    public static final int WORD_COPY_COMPLETION_V2 = 175;
    public static final int SEQUENCING_V2 = 176;
    public static final int WRITTEN_WORD_COMPREHENSION_V2 = 177;
    public static final int SPOKEN_WORD_COMPREHENSION_V2 = 178;
    public static final int PHONEME_V3 = 179;
    public static final int RHYMING_V3 = 180;
    public static final int SYLLABLE_V3 = 181;
    public static final int SORTING_V3 = 182;
    public static final int SPOKEN_PHONEME_V4 = 183;
    public static final int SPOKEN_RHYMING_V4 = 184;
    public static final int SPOKEN_SYLLABLE_V4 = 185;
    public static final int WORD_IDENTIFICATION_V3 = 186;
    public static final int WORD_COORDINATE_JUDGMENT_V3 = 187;
    public static final int PICTURE_SPELLING_V3 = 188;
    public static final int NAMING_VERB_V3 = 189;
    public static final int FEATURE_V3 = 190;
    public static final int NAMING_PICTURE_V5 = 191;
    public static final int CATEGORY_LIST_REPETITION = 192;
    public static final int ACTIVE_SENTENCE_COMPLETION_SPEAKING = 193;
    public static final int PASSIVE_SENTENCE_COMPLETION_SPEAKING = 194;
    /**
     * The value moves from SORTING_V4's neighbour at 194 to 196, leaving 195 unassigned.
     * SORTING_V4 itself is 197.
     */
    public static final int WORD_READING_V5 = 196;
    public static final int SORTING_V4 = 197;
    /**
     * The jump from 197 to 206 is not a gap. Ids 198 to 205 are declared further down, starting at
     * PICTURE_DESCRIPTION_TASKS.
     */
    public static final int WORD_ORDERING_TASKS_V2 = 206;
    public static final int PICTURE_MEMORY_TASKS_V2 = 207;
    public static final int ACTIVE_SENTENCE_COMPLETION_TASKS_V2 = 208;
    public static final int PASSIVE_SENTENCE_COMPLETION_TASKS_V2 = 209;
    public static final int NUMBER_PATTERN_TASKS_V2 = 210;
    public static final int FACE_MEMORY_TASKS_V2 = 211;
    public static final int AUDITORY_COMMAND_TASKS_V3 = 212;
    public static final int COMPLEX_SENTENCE_REPETITION_TASKS_V2 = 213;
    public static final int COMPLEX_SENTENCE_READING_TASKS_V2 = 214;
    public static final int ALTERNATING_SYMBOL_MATCHING_TASKS_V2 = 215;
    public static final int CALENDAR_TASKS_V3 = 216;
    public static final int SPOKEN_CUE_MINIMAL_PAIR_TASKS_V3 = 217;
    public static final int WORD_IMITATION_TASKS_V3 = 218;
    public static final int WORD_REPETITION_TASKS_V5 = 219;
    public static final int CLOCK_SPEAKING_TASKS_V2 = 220;
    public static final int CURRENCY_SPEAKING_TASKS_V2 = 221;
    /**
     * From here to ACTIVE_SENTENCE_REPETITION_TASKS_V4, values fall from 233 to 223, so the line
     * order runs opposite to the numbers. Since 221 is the last value above, 222 is never assigned
     * among the task ids.
     */
    public static final int LETTER_TO_PHONEME_TASKS_V3 = 233;
    public static final int WORD_COPY_TASKS_V3 = 232;
    public static final int WORD_SPELLING_TASKS_V3 = 231;
    public static final int AUDITORY_WORD_ORDERING_TASKS_V2 = 230;
    public static final int PICTURE_NBACK_MEMORY_TASKS_V3 = 229;
    public static final int PASSIVE_SENTENCE_IMITATION_TASKS_V4 = 228;
    public static final int ACTIVE_SENTENCE_IMITATION_TASKS_V4 = 227;
    public static final int PASSIVE_SENTENCE_READING_TASKS_V4 = 226;
    public static final int ACTIVE_SENTENCE_READING_TASKS_V4 = 225;
    public static final int PASSIVE_SENTENCE_REPETITION_TASKS_V4 = 224;
    public static final int ACTIVE_SENTENCE_REPETITION_TASKS_V4 = 223;
    /**
     * Assessment ids sit in their own range, far above every task id. With the values shown, a
     * test such as id >= 10001 tells an assessment from a task. 10002 is not assigned, and the
     * declarations below go 10003, 10007, 10006, 10005, 10004, 10008 rather than in numeric order.
     */
    public static final int DAILY_LIVING_ASSESSMENT = 10001;
    public static final int DAILY_LIVING_ASSESSMENT_V3 = 10003;
    public static final int COGNITIVE_ASSESSMENT = 10007;
    public static final int COMPREHENSION_ASSESSMENT = 10006;
    public static final int WRITING_ASSESSMENT = 10005;
    public static final int READING_ASSESSMENT = 10004;
    public static final int SPEAKING_ASSESSMENT = 10008;
    /**
     * These pick up the task numbering right after LETTER_TO_PHONEME_TASKS_V3 (233), even though
     * they are declared after the assessment block.
     */
    public static final int PICTURE_SPELLING_COMPLETION_TASKS_V3 = 234;
    public static final int WORD_SPELLING_COMPLETION_TASKS_V3 = 235;
    public static final int WORD_COPY_COMPLETION_TASKS_V3 = 236;
    public static final int SPOKEN_WORD_COMPREHENSION_TASKS_V3 = 238;
    /**
     * The next four lines hold 241, 240, 239 and 237 in that order. 238 is declared just above as
     * SPOKEN_WORD_COMPREHENSION_TASKS_V3, so 234 to 243 are all taken once the following two lines
     * are counted.
     */
    public static final int SYLLABLE_TASKS_V4 = 241;
    public static final int RHYMING_TASKS_V4 = 240;
    public static final int PHONEME_TASKS_V4 = 239;
    public static final int SEQUENCING_TASKS_V3 = 237;
    public static final int PICTURE_SPELLING_TASKS_V4 = 242;
    public static final int NAMING_VERB_TASKS_V4 = 243;
    /**
     * 198 to 205 fill the range between SORTING_V4 (197) and WORD_ORDERING_TASKS_V2 (206). They
     * are declared here, far from their numeric neighbours.
     */
    public static final int PICTURE_DESCRIPTION_TASKS = 198;
    public static final int WORD_COORDINATE_JUDGMENT_V4 = 199;
    public static final int FEATURE_V4 = 200;
    public static final int SPOKEN_PHONEME_V5 = 201;
    public static final int SPOKEN_RHYMING_V5 = 202;
    public static final int SPOKEN_SYLLABLE_V5 = 203;
    public static final int PHONEME_TO_LETTER_V3 = 204;
    public static final int PICTURE_ORDERING_V2 = 205;
    /**
     * 244 to 256 are declared in mixed order, mostly falling from 256 to 244. Every value in that
     * range is used exactly once.
     */
    public static final int WRITTEN_WORD_COMPREHENSION_TASKS_V3 = 256;
    public static final int AUDITORY_NBACK_MEMORY_TASKS_V2 = 254;
    public static final int READING_NBACK_MEMORY_TASKS_V2 = 255;
    public static final int PICTURE_ORDERING_TASKS_V3 = 253;
    public static final int PHONEME_TO_LETTER_TASKS_V4 = 252;
    public static final int FEATURE_TASKS_V5 = 251;
    public static final int PICTURE_DESCRIPTION_TASKS_V2 = 250;
    public static final int SORTING_TASKS_V5 = 249;
    public static final int WORD_READING_TASKS_V6 = 248;
    public static final int PASSIVE_SENTENCE_COMPLETION_SPEAKING_TASKS_V2 = 247;
    public static final int ACTIVE_SENTENCE_COMPLETION_SPEAKING_TASKS_V2 = 246;
    public static final int CATEGORY_LIST_REPETITION_TASKS_V2 = 245;
    public static final int NAMING_PICTURE_TASKS_V6 = 244;
    /**
     * 257 to 262 are declared in rising order, and 262 is the highest task id shown. A new
     * constant must not reuse a value: Java accepts two fields with the same int, but a switch
     * naming both as case labels fails to compile with a duplicate case label.
     */
    public static final int WORD_IDENTIFICATION_TASKS_V4 = 257;
    public static final int ODD_ONE_OUT_V2 = 258;
    public static final int SYMBOL_MATCHING_V2 = 259;
    public static final int ORDER_BY_CONCEPT_TASK = 260;
    public static final int BIBLIOGRAPHICAL_MEMORY_TASK = 261;
    /**
     * SEQUENCING_TASK_V4 gets a new id even though SEQUENCING_V2 (176) and SEQUENCING_TASKS_V3
     * (237) already exist. As with the other versioned names, equality with one of these does not
     * imply equality with the others.
     */
    public static final int SEQUENCING_TASK_V4 = 262;
}
