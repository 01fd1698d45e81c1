package com.zenvovel.ads

import com.zenvovel.ads.mediation.MediationAdapter

/**
 * Collects mediation adapter information from the initialized mediation
 * adapters.
 */
internal object MediationInfoCollector {

    /**
     * Returns a list of [MediationAdapter2] objects representing
     * the mediation adapters that are available on the device.
     */
    fun getMediationInfos(): List<MediationAdapter2> {
        val adapters = MediationManager.adapters
        val list = ArrayList<MediationAdapter2>()
        // An adapter that throws during conversion is skipped, so one faulty adapter never fails
        // the whole list.
        adapters.forEach { (_, adapter) ->
            runCatchingOrNull { toMediationInfo(adapter) }
                ?.let { list.add(it) }
        }
        return list
    }

    /**
     * Converts a [MediationAdapter] to a [MediationAdapter2] object.
     */
    fun toMediationInfo(adapter: MediationAdapter): MediationAdapter2 {
        val id = adapter.id
        // A failing networkVersion becomes null and keeps the adapter; failures reading id or
        // version drop it.
        val mediationVersion = runCatchingOrNull { adapter.networkVersion }
        val adapterVersion = adapter.version
        return MediationAdapter2(id, mediationVersion, adapterVersion)
    }
}
