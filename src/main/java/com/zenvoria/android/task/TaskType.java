/*
 * Gives Java names to a fixed set of lowercase snake_case string keys, one per task kind and
 * version, so other code can refer to a key through a named constant instead of repeating the
 * literal. The class has no methods and no instance state; every member is a public static final
 * String initialized from a literal, which makes each one a compile-time constant. The compiler
 * copies that constant into each class that reads it, so a changed value only reaches those
 * classes once they are recompiled. Being constant expressions, the fields can also serve as case
 * labels in a switch on a String. Most values are a base name, usually ending in _tasks, plus an
 * optional _vN suffix, and several versions of one base name sit side by side as separate
 * constants.
 */
package com.zenvoria.android.task;

/**
 * Holds nothing but static fields, so callers read keys as TaskType.NAME without an instance; the
 * implicit public constructor yields an object that carries no state of its own.
 */
public class TaskType {

    /**
     * The constant name and its string do not always use the same words: CALENDAR_V2 has no TASKS
     * in its name while its value contains _tasks, so search for a key by its string value rather
     * than by the constant name.
     */
    public static final String CALENDAR_V2 = "calendar_tasks_v2";
    /**
     * Next to CALENDAR_V2 the naming style changes to CALENDAR_TASKS_V3, yet both values follow
     * the same calendar_tasks_vN shape.
     */
    public static final String CALENDAR_TASKS_V3 = "calendar_tasks_v3";
    public static final String FUNCTIONAL_READING_V2 = "functional_reading_tasks_v2";
    public static final String LONG_READING_PASSAGE_V3 = "long_reading_passage_tasks_v3";
    public static final String SHORT_READING_V2 = "short_reading_tasks_v2";
    public static final String INFERENCE_READING_V2 = "inference_reading_tasks_v2";
    public static final String INFERENCE_VOICEMAIL_V2 = "inference_voicemail_tasks_v2";
    public static final String VOICEMAIL_V3 = "voicemail_tasks_v3";
    public static final String FUNCTIONAL_MATH_V2 = "functional_math_tasks_v2";
    public static final String PATTERN_RECREATION_V2 = "pattern_recreation_tasks_v2";
    public static final String ACTIVE_SENTENCE_READING_V3 = "active_sentence_reading_tasks_v3";
    public static final String PASSIVE_SENTENCE_READING_V3 = "passive_sentence_reading_tasks_v3";
    public static final String NUMBER_READING_V3 = "number_reading_tasks_v3";
    public static final String NUMBER_SEQUENCE_READING_V3 = "number_seq_reading_tasks_v3";
    /**
     * The self-assessment keys from here through SUBJECTIVE_ASSESSMENT end in _assessment rather
     * than _tasks and carry no version suffix, unlike most other keys in this class.
     */
    public static final String COGNITIVE_ASSESSMENT = "cognitive_self_assessment";
    public static final String SPEAKING_ASSESSMENT = "speaking_self_assessment";
    public static final String COMPREHENSION_ASSESSMENT = "comprehension_self_assessment";
    public static final String READING_ASSESSMENT = "reading_self_assessment";
    public static final String WRITING_ASSESSMENT = "writing_self_assessment";
    /**
     * Unlike the five keys above it, this value has no _self_ part: it is subjective_assessment.
     */
    public static final String SUBJECTIVE_ASSESSMENT = "subjective_assessment";
    public static final String MAP_V3 = "map_tasks_v3";
    public static final String PASSIVE_SENTENCE_IMITATION_V3 = "passive_sentence_imitation_tasks_v3";
    public static final String ACTIVE_SENTENCE_IMITATION_V3 = "active_sentence_imitation_tasks_v3";
    public static final String ACTIVE_SENTENCE_REPETITION_V3 = "active_sentence_repetition_tasks_v3";
    public static final String PASSIVE_SENTENCE_REPETITION_V3 = "passive_sentence_repetition_tasks_v3";
    /**
     * Declared apart from the other assessment keys and the only one of them with a version
     * suffix, _v3.
     */
    public static final String DAILY_LIVING_ASSESSMENT_V3 = "daily_living_self_assessment_v3";
    public static final String NUMBER_SEQUENCE_REPETITION_V3 = "number_seq_repetition_tasks_v3";
    /**
     * The unversioned number_repetition_tasks key is declared further down as
     * NUMBER_REPETITION_TASKS; the two are separate strings and nothing here links them.
     */
    public static final String NUMBER_REPETITION_V3 = "number_repetition_tasks_v3";
    public static final String MENTAL_ROTATION_V3 = "mental_rotation_tasks_v3";
    public static final String RHYMING_V2 = "rhyming_tasks_v2";
    public static final String SOUND_MEMORY = "sound_memory_tasks";
    public static final String ENVIRONMENTAL_SOUND_MEMORY = "environmental_sound_memory_tasks";
    public static final String PHONEME_TASKS = "phoneme_tasks";
    /**
     * Versions of one family are not always adjacent: PHONEME_V3 is declared far below, beside the
     * spoken phoneme and syllable keys, so collecting every version of a key means scanning the
     * whole class.
     */
    public static final String PHONEME_V2 = "phoneme_tasks_v2";
    public static final String PHONEME_TASKS_V4 = "phoneme_tasks_v4";
    public static final String MATH_ADDITION = "math_addition_tasks";
    public static final String MATH_SUBTRACTION = "math_subtraction_tasks";
    public static final String MATH_MULTIPLICATION = "math_multiplication_tasks";
    public static final String MATH_DIVISION = "math_division_tasks";
    public static final String MATH_WORD_PROBLEM = "math_word_problem_tasks";
    /**
     * Other naming_picture keys are spread out: the unversioned form and its practice variant sit
     * in the later block, and V4 sits further down beside the verb naming keys.
     */
    public static final String NAMING_PICTURE_V5 = "naming_picture_tasks_v5";

    public static final String NAMING_PICTURE_TASKS_V6 = "naming_picture_tasks_v6";
    public static final String CATEGORY_LIST_REPETITION_TASKS = "category_list_repetition_tasks";
    public static final String CATEGORY_LIST_REPETITION_TASKS_V2 = "category_list_repetition_tasks_v2";
    public static final String CONCEPT_ORDERING_TASKS = "concept_ordering_tasks";
    /**
     * Each version is its own constant with its own string; nothing in this class maps one version
     * to another or marks one as current, so choosing between SEQUENCING and its later versions is
     * left to the code that reads them.
     */
    public static final String SEQUENCING = "sequencing_tasks";
    public static final String SEQUENCING_V2 = "sequencing_tasks_v2";
    public static final String SEQUENCING_TASKS_V3 = "sequencing_tasks_v3";
    /**
     * The constant name uses singular TASK while the value uses plural sequencing_tasks_v4,
     * matching its siblings above.
     */
    public static final String SEQUENCING_TASK_V4 = "sequencing_tasks_v4";
    public static final String CURRENCY = "currency_tasks";
    public static final String CURRENCY_SPEAKING = "currency_speaking_tasks";
    public static final String CURRENCY_SPEAKING_TASKS_V2 = "currency_speaking_tasks_v2";
    public static final String RHYMING_TASKS = "rhyming_tasks";
    public static final String RHYMING_V3 = "rhyming_tasks_v3";
    public static final String RHYMING_TASKS_V4 = "rhyming_tasks_v4";
    public static final String FEATURE_TASKS = "feature_tasks";
    public static final String FEATURE_V2 = "feature_tasks_v2";
    public static final String FEATURE_V3 = "feature_tasks_v3";
    public static final String FEATURE_V4 = "feature_tasks_v4";
    public static final String FEATURE_TASKS_V5 = "feature_tasks_v5";
    public static final String SYMBOL_MATCHING = "symbol_matching_tasks";
    public static final String SYMBOL_MATCHING_V2 = "symbol_matching_tasks_v2";
    public static final String CLOCK_TASKS = "clock_tasks";
    public static final String CLOCK_V2 = "clock_tasks_v2";
    public static final String CLOCK_MATH_TASKS = "clock_math_tasks";
    public static final String CLOCK_MATH_V2 = "clock_math_tasks_v2";
    public static final String NUMBER_PATTERN = "number_pattern_tasks";
    public static final String NUMBER_PATTERN_TASKS_V2 = "number_pattern_tasks_v2";
    public static final String NUMBER_REPETITION_TASKS = "number_repetition_tasks";
    public static final String NUMBER_SEQUENCE_REPETITION_TASKS = "number_seq_repetition_tasks";
    /**
     * This value is built from number_span rather than number_seq, so it does not share the string
     * prefix of the two keys above it even though its constant name does.
     */
    public static final String NUMBER_SEQUENCE_REPETITION_BACKWARD = "number_span_backward_tasks";
    public static final String PICTURE_DESCRIPTION_TASKS = "picture_description_tasks";
    public static final String PICTURE_DESCRIPTION_TASKS_V2 = "picture_description_tasks_v2";
    public static final String PICTURE_MEMORY = "picture_memory_tasks";
    public static final String PICTURE_MEMORY_TASKS_V2 = "picture_memory_tasks_v2";
    public static final String FACE_MEMORY = "face_memory_tasks";
    public static final String FACE_MEMORY_TASKS_V2 = "face_memory_tasks_v2";
    public static final String WORD_MEMORY = "word_memory_tasks";
    public static final String WORD_ORDERING = "word_ordering_tasks";
    public static final String WORD_ORDERING_TASKS_V2 = "word_ordering_tasks_v2";
    /**
     * The string value reads biographical_memory_tasks, which does not match the spelling of the
     * constant's name, so look this key up by its value.
     */
    public static final String BIBLIOGRAPHICAL_TASK = "biographical_memory_tasks";
    public static final String PICTURE_SPELLING = "picture_spelling_tasks";
    /**
     * Declaration order carries no meaning: each field is initialized from its own literal and
     * none refers to another, so placing V4 before V3 and V2, as here, changes nothing when the
     * class loads.
     */
    public static final String PICTURE_SPELLING_TASKS_V4 = "picture_spelling_tasks_v4";
    public static final String PICTURE_SPELLING_V3 = "picture_spelling_tasks_v3";
    public static final String PICTURE_SPELLING_V2 = "picture_spelling_tasks_v2";
    public static final String PICTURE_ORDERING = "picture_ordering_tasks";
    public static final String SHORT_STORY = "short_story_tasks";
    public static final String SORTING_V2 = "sorting_tasks_v2";
    public static final String SORTING_V3 = "sorting_tasks_v3";
    public static final String SORTING_V4 = "sorting_tasks_v4";
    public static final String SORTING_TASKS_V5 = "sorting_tasks_v5";
    public static final String WORD_SPELLING_TASKS = "word_spelling_tasks";
    public static final String WORD_SPELLING_TASKS_V3 = "word_spelling_tasks_v3";
    public static final String WORD_SPELLING_V2 = "word_spelling_tasks_v2";
    /**
     * The alternating keys pair with existing families: symbol matching and word ordering each
     * have an alternating form in unversioned and _v2 variants, while color word appears only
     * unversioned.
     */
    public static final String ALTERNATING_COLOR_WORD = "alternating_color_word_tasks";
    public static final String ALTERNATING_SYMBOL_MATCHING_TASKS_V2 = "alternating_symbol_matching_tasks_v2";
    public static final String ALTERNATING_SYMBOL_MATCHING = "alternating_symbol_matching_tasks";
    public static final String ALTERNATING_WORD_ORDERING = "alternating_word_ordering_tasks";
    public static final String ALTERNATING_WORD_ORDERING_TASKS_V2 = "alternating_word_ordering_tasks_v2";

    //Auditory tasks
    public static final String AUDITORY_COMMAND_TASKS = "auditory_command_tasks";
    /**
     * The grouping under the heading above is by layout only; no code in this class treats the
     * following fields differently from the ones before it.
     */
    public static final String AUDITORY_COMMAND_TASKS_V2 = "auditory_command_tasks_v2";
    public static final String AUDITORY_COMMAND_TASKS_V3 = "auditory_command_tasks_v3";
    public static final String LETTER_TO_PHONEME = "letter_to_phoneme_tasks";
    public static final String LETTER_TO_PHONEME_V2 = "letter_to_phoneme_tasks_v2";
    public static final String LETTER_TO_PHONEME_TASKS_V3 = "letter_to_phoneme_tasks_v3";

    public static final String PHONEME_TO_LETTER_TASKS = "phoneme_to_letter_tasks";
    /**
     * As with the picture spelling keys, versions here are declared out of numeric order, and the
     * name style alternates between _TASKS_V4 and _V2 or _V3 for values of one shape.
     */
    public static final String PHONEME_TO_LETTER_TASKS_V4 = "phoneme_to_letter_tasks_v4";
    public static final String PHONEME_TO_LETTER_V2 = "phoneme_to_letter_tasks_v2";
    public static final String PHONEME_TO_LETTER_V3 = "phoneme_to_letter_tasks_v3";


    /**
     * Four spoken rhyming strings exist; the separate rhyming keys declared earlier, without the
     * spoken_ prefix, are distinct strings and are not interchangeable with these.
     */
    public static final String SPOKEN_RHYMING_TASKS = "spoken_rhyming_tasks";
    public static final String SPOKEN_RHYMING_V4 = "spoken_rhyming_tasks_v4";
    public static final String SPOKEN_RHYMING_V5 = "spoken_rhyming_tasks_v5";
    public static final String SPOKEN_RHYMING_V3 = "spoken_rhyming_tasks_v3";

    public static final String COMPLEX_SENTENCE_REPETITION = "complex_sentence_repetition_tasks";
    public static final String COMPLEX_SENTENCE_REPETITION_TASKS_V2 = "complex_sentence_repetition_tasks_v2";
    public static final String COMPLEX_SENTENCE_READING = "complex_sentence_reading_tasks";
    public static final String COMPLEX_SENTENCE_READING_TASKS_V2 = "complex_sentence_reading_tasks_v2";
    public static final String AUDITORY_WORD_ORDERING = "auditory_word_ordering_tasks";
    public static final String AUDITORY_WORD_ORDERING_TASKS_V2 = "auditory_word_ordering_tasks_v2";
    /**
     * N-back keys come in three prefixes, auditory, reading and picture; each has an unversioned
     * and a _v2 form, and only the picture one also has a _v3 form.
     */
    public static final String AUDITORY_NBACK_MEMORY_TASKS = "auditory_nback_memory_tasks";
    public static final String AUDITORY_NBACK_MEMORY_TASKS_V2 = "auditory_nback_memory_tasks_v2";
    public static final String READING_NBACK_MEMORY_TASKS = "reading_nback_memory_tasks";
    public static final String READING_NBACK_MEMORY_TASKS_V2 = "reading_nback_memory_tasks_v2";
    public static final String PICTURE_NBACK_MEMORY_TASKS = "picture_nback_memory_tasks";
    public static final String PICTURE_NBACK_MEMORY_TASKS_V2 = "picture_nback_memory_tasks_v2";
    public static final String PICTURE_NBACK_MEMORY_TASKS_V3 = "picture_nback_memory_tasks_v3";

    /**
     * The later versions of this key, WORD_REPETITION_V4 and WORD_REPETITION_TASKS_V5, are
     * declared at the end of the class, with no V2 or V3 anywhere in it.
     */
    public static final String WORD_REPETITION_TASKS = "word_repetition_tasks";
    public static final String WORD_IMITATION_TASKS = "word_imitation_tasks";
    public static final String WORD_COPY = "word_copy_tasks";
    public static final String PICTURE_SPELLING_HANDWRITING = "picture_spelling_hw_tasks";
    public static final String WORD_SPELLING_COMPLETION_TASKS = "word_spelling_completion_tasks";
    public static final String ACTIVE_SENTENCE_COMPLETION = "active_sentence_completion_tasks";
    public static final String PASSIVE_SENTENCE_COMPLETION = "passive_sentence_completion_tasks";
    public static final String WORD_REPETITION_PRACTICE = "word_repetition_practice_tasks";
    public static final String WORD_COPY_COMPLETION = "word_copy_completion_tasks";
    public static final String ACTIVE_SENTENCE_SPEAKING = "active_sentence_speaking_tasks";
    public static final String PASSIVE_SENTENCE_SPEAKING = "passive_sentence_speaking_tasks";
    public static final String WORD_IDENTIFICATION_TASKS = "word_identification_tasks";
    public static final String WRITTEN_WORD_COMPREHENSION = "written_word_comprehension_tasks";
    /**
     * The unversioned naming_picture_tasks key is declared here, away from its V5 and V6 siblings
     * near the top.
     */
    public static final String NAMING_PICTURE_TASKS = "naming_picture_tasks";
    public static final String NAMING_PICTURE_PRACTICE = "naming_picture_practice_tasks";
    public static final String CLOCK_SPEAKING_TASKS = "clock_speaking_tasks";
    public static final String PICTURE_ORDERING_V2 = "picture_ordering_tasks_v2";
    public static final String PICTURE_ORDERING_TASKS_V3 = "picture_ordering_tasks_v3";
    public static final String SPOKEN_WORD_COMPREHENSION_TASKS = "spoken_word_comprehension_tasks";
    public static final String SPOKEN_PHONEME_TASKS = "spoken_phoneme_tasks";
    public static final String PICTURE_SPELLING_COMPLETION = "picture_spelling_completion_tasks";
    public static final String PICTURE_SPELLING_COMPLETION_V2 = "picture_spelling_completion_tasks_v2";
    public static final String PICTURE_SPELLING_COMPLETION_TASKS_V3 = "picture_spelling_completion_tasks_v3";
    public static final String WORD_SPELLING_COMPLETION_V2 = "word_spelling_completion_tasks_v2";
    public static final String WORD_SPELLING_COMPLETION_TASKS_V3 = "word_spelling_completion_tasks_v3";
    /**
     * The third phoneme version lives here rather than with PHONEME_TASKS, PHONEME_V2 and
     * PHONEME_TASKS_V4, so edits to that family must cover both places.
     */
    public static final String PHONEME_V3 = "phoneme_tasks_v3";
    /**
     * The spoken syllable family jumps from the unversioned form to V3, with no V2 constant in
     * this class.
     */
    public static final String SPOKEN_SYLLABLE_TASKS = "spoken_syllable_tasks";
    public static final String SPOKEN_SYLLABLE_V3 = "spoken_syllable_tasks_v3";
    public static final String SPOKEN_SYLLABLE_V4 = "spoken_syllable_tasks_v4";
    public static final String SPOKEN_SYLLABLE_V5 = "spoken_syllable_tasks_v5";
    public static final String SPOKEN_PHONEME_V3 = "spoken_phoneme_tasks_v3";
    public static final String SPOKEN_PHONEME_V4 = "spoken_phoneme_tasks_v4";
    public static final String SPOKEN_PHONEME_V5 = "spoken_phoneme_tasks_v5";

    public static final String SPOKEN_WORD_COMPREHENSION_TASKS_V3 = "spoken_word_comprehension_tasks_v3";
    public static final String SPOKEN_WORD_COMPREHENSION_V2 = "spoken_word_comprehension_tasks_v2";
    public static final String WORD_COPY_TASKS_V3 = "word_copy_tasks_v3";
    public static final String WORD_COPY_V2 = "word_copy_tasks_v2";
    public static final String WORD_IDENTIFICATION_TASKS_V4 = "word_identification_tasks_v4";
    public static final String WORD_IDENTIFICATION_V2 = "word_identification_tasks_v2";
    public static final String WORD_IDENTIFICATION_V3 = "word_identification_tasks_v3";
    public static final String WORD_IMITATION_TASKS_V3 = "word_imitation_tasks_v3";
    public static final String WORD_IMITATION_V2 = "word_imitation_tasks_v2";
    public static final String WRITTEN_WORD_COMPREHENSION_V2 = "written_word_comprehension_tasks_v2";
    public static final String WRITTEN_WORD_COMPREHENSION_TASKS_V3 = "written_word_comprehension_tasks_v3";
    public static final String CLOCK_SPEAKING_TASKS_V2 = "clock_speaking_tasks_v2";
    public static final String NAMING_PICTURE_V4 = "naming_picture_tasks_v4";
    public static final String NAMING_VERB_TASKS = "naming_verb_tasks";
    /**
     * The constant name puts VERB before NAMING while the value keeps the naming_verb order used
     * by the other three keys in this group.
     */
    public static final String VERB_NAMING_V2 = "naming_verb_tasks_v2";
    public static final String NAMING_VERB_V3 = "naming_verb_tasks_v3";
    public static final String NAMING_VERB_TASKS_V4 = "naming_verb_tasks_v4";

    public static final String ACTIVE_SENTENCE_COMPLETION_TASKS_V2 = "active_sentence_completion_tasks_v2";
    /**
     * The completion keys split by active and passive form and by whether the value includes
     * _speaking; each combination is a distinct string even where the names differ by a single
     * word.
     */
    public static final String PASSIVE_SENTENCE_COMPLETION_SPEAKING_TASKS = "passive_sentence_completion_speaking_tasks";
    public static final String PASSIVE_SENTENCE_COMPLETION_SPEAKING_TASKS_V2 = "passive_sentence_completion_speaking_tasks_v2";
    public static final String PASSIVE_SENTENCE_COMPLETION_TASKS_V2 = "passive_sentence_completion_tasks_v2";
    public static final String WORD_COPY_COMPLETION_V2 = "word_copy_completion_tasks_v2";
    public static final String WORD_COPY_COMPLETION_TASKS_V3 = "word_copy_completion_tasks_v3";
    public static final String ACTIVE_SENTENCE_COMPLETION_SPEAKING_TASKS = "active_sentence_completion_speaking_tasks";
    public static final String ACTIVE_SENTENCE_COMPLETION_SPEAKING_TASKS_V2 = "active_sentence_completion_speaking_tasks_v2";

    public static final String WRITTEN_CUE_MINIMAL_PAIRS_V2 = "written_cue_minimal_pair_tasks_v2";
    public static final String FLANKER_TASKS = "flanker_tasks";
    public static final String FLANKER_V2 = "flanker_tasks_v2";
    /**
     * The constant name carries no version suffix, but the value ends in _v3, so code comparing
     * against a literal must use the _v3 form to match this constant.
     */
    public static final String PLAYING_CARD_SLAPJACK = "playing_card_slapjack_tasks_v3";

    public static final String WORD_COORDINATE_JUDGMENT_V2 = "word_coordinate_judgment_tasks_v2";
    /**
     * Sits between the word coordinate judgment keys, though its value belongs to the minimal pair
     * keys, which are also spread across this block and the written cue key above.
     */
    public static final String SAME_OR_DIFFERENT_MINIMAL_PAIRS_V2 = "same_or_different_minimal_pair_tasks_v2";
    public static final String WORD_COORDINATE_JUDGMENT_V3 = "word_coordinate_judgment_tasks_v3";
    public static final String WORD_COORDINATE_JUDGMENT_V4 = "word_coordinate_judgment_tasks_v4";
    public static final String ODD_ONE_OUT = "odd_one_out_tasks";
    public static final String ODD_ONE_OUT_V2 = "odd_one_out_tasks_v2";
    public static final String SPOKEN_CUE_MINIMAL_PAIRS_V2 = "spoken_cue_minimal_pair_tasks_v2";
    public static final String SPOKEN_CUE_MINIMAL_PAIR_TASKS_V3 = "spoken_cue_minimal_pair_tasks_v3";
    public static final String WRITTEN_LEXICAL_DECISION_V2 = "written_lexical_decision_tasks_v2";

    /**
     * These v4 sentence keys pair with the _V3 sentence reading, imitation and repetition keys
     * declared near the top of the class; each version is a separate string.
     */
    public static final String ACTIVE_SENTENCE_REPETITION_TASKS_V4 = "active_sentence_repetition_tasks_v4";
    public static final String PASSIVE_SENTENCE_REPETITION_TASKS_V4 = "passive_sentence_repetition_tasks_v4";
    public static final String PASSIVE_SENTENCE_IMITATION_TASKS_V4 = "passive_sentence_imitation_tasks_v4";
    public static final String ACTIVE_SENTENCE_IMITATION_TASKS_V4 = "active_sentence_imitation_tasks_v4";
    public static final String PASSIVE_SENTENCE_READING_TASKS_V4 = "passive_sentence_reading_tasks_v4";
    public static final String ACTIVE_SENTENCE_READING_TASKS_V4 = "active_sentence_reading_tasks_v4";
    public static final String WORD_REPETITION_V4 = "word_repetition_tasks_v4";
    public static final String WORD_REPETITION_TASKS_V5 = "word_repetition_tasks_v5";
    /**
     * The practice key has no version suffix, while the word reading keys begin at V4, with no
     * earlier versions declared in this class.
     */
    public static final String WORD_READING_PRACTICE = "word_reading_practice_tasks";
    public static final String WORD_READING_V4 = "word_reading_tasks_v4";
    public static final String WORD_READING_V5 = "word_reading_tasks_v5";
    public static final String WORD_READING_TASKS_V6 = "word_reading_tasks_v6";
    /**
     * The syllable keys are distinct from the spoken_syllable keys declared earlier; the values
     * differ by their spoken_ prefix, so the two families never match each other's strings.
     */
    public static final String SYLLABLE_V2 = "syllable_tasks_v2";
    public static final String SYLLABLE_V3 = "syllable_tasks_v3";
    public static final String SYLLABLE_TASKS_V4 = "syllable_tasks_v4";
}
