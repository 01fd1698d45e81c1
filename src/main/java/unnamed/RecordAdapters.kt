package unnamed

// Savers that store each state type as plain saveable values and rebuild it on restore.

val modeStateSaver = stateSaver<ModeState, Any>(
    { value ->
        arrayListOf(save(value.flag), saveWith(value.mode, intAdapter(Mode.Companion), this))
    },
    { value ->
        val list = value as List<*>
        // Restore reads items by position, so this order must match the save list above: flag at
        // index 0, mode at index 1.
        val flag = (list[0] as Boolean?)!!
        val savedMode = list[1]
        val saver = intAdapter(Mode.Companion)
        // A saved false stands for no value unless the saver keeps non-null values
        val mode = if (savedMode == false && saver !is NonNullValueSaver<*, *> || savedMode == null) {
            null
        } else {
            saver.restore(savedMode)
        }
        // Throws if the saved mode was null, or was false under a saver that is not a
        // NonNullValueSaver.
        ModeState(mode!!, flag)
    }
)

/**
 * Mode is kept as its Int value, and restore casts it straight back to Int.
 */
val modeSaver = stateSaver<Mode, Any>({ it.value }, { Mode(it as Int) })

val tagSaver = stateSaver<Tag, Any>({ it.value }, { Tag(it as Int) })

val kindStateSaver = stateSaver<KindState, Any>(
    { value ->
        arrayListOf(saveWith(value.kind, kindAdapter(KindState.Kind.Companion), this), save(value.flag))
    },
    { value ->
        val list = value as List<*>
        // Unlike ModeState, the list here holds kind at index 0 and flag at index 1, matching the
        // save order above.
        val savedKind = list[0]
        val saver = kindAdapter(KindState.Kind.Companion)
        // A saved false stands for no value unless the saver keeps non-null values
        val kind = (if (savedKind == false && saver !is NonNullValueSaver<*, *> || savedKind == null) {
            null
        } else {
            saver.restore(savedKind)
        })!!
        val flag = (list[1] as Boolean?)!!
        KindState(kind, flag)
    }
)

val kindSaver = stateSaver<KindState.Kind, Any>({ it.value }, { KindState.Kind(it as Int) })

fun intAdapter(companion: Mode.Companion): StateSaver<Mode, Any> = modeSaver

fun tagAdapter(companion: Tag.Companion): StateSaver<Tag, Any> = tagSaver

fun modeStateAdapter(companion: ModeState.Companion): StateSaver<ModeState, Any> = modeStateSaver

fun kindStateAdapter(companion: KindState.Companion): StateSaver<KindState, Any> = kindStateSaver

fun kindAdapter(companion: KindState.Kind.Companion): StateSaver<KindState.Kind, Any> = kindSaver
