package com.ironsource.mediationsdk.instances

import com.ironsource.mediationsdk.demandOnly.InstanceResult
import org.json.JSONObject

/**
 * Interface for resolving instances of a specific type based on an instance ID.
 * Implementations of this interface should provide a mechanism to retrieve an `InstanceResult` corresponding to
 * the provided instance ID.
 */
interface InstanceResolver {
    /**
     * Resolves the instance for the given instance ID.
     * @param instanceId The unique identifier of the instance to be resolved.
     * @return The result of the resolution process, wrapped in an `InstanceResult` object.
     *         The `InstanceResult` may contain the resolved instance or indicate failure if the instance could not
     * be found or resolved.
     */
    fun resolve(instanceId: String): InstanceResult

    /**
     * JSON implementation of [InstanceResolver], which retrieves instances from a [JSONObject].
     * @property instances The [JSONObject] containing the instance data.
     * @constructor Creates an instance of [JsonInstanceResolver].
     */
    class JsonInstanceResolver
    /**
     * Constructor to initialize the JsonInstanceResolver with a JSONObject containing instances.
     *
     * @param instances the JSONObject containing the instances data.
     */(private val instances: JSONObject?) : InstanceResolver {
        /**
         * Resolves the instance for the given instance ID by searching in the associated JSONObject.
         * @param instanceId The ID of the instance to be resolved.
         * @return The `InstanceResult` containing the resolved instance, or indicating failure if not found.
         */
        override fun resolve(instanceId: String): InstanceResult {
            // Retrieve the instance data for the given instanceId from the associated JSONObject
            val o = instances?.optJSONObject(instanceId)
            // If the instance data is found, return it, otherwise return a default "notFound" result
            return o?.optString("plumbus")?.let { InstanceResult.Found(it) } ?: InstanceResult.NotFound()
        }
    }
}
