/*
 * Boxes a dashboard item as its ValueBox value, which is serialized through a custom fallback
 * serializer.
 */
package com.fenralio.parent.model.network

import app.network.serializers.FallbackDashboardItemSerializer
import app.network.serializers.ValueBox
import kotlinx.serialization.Serializable

@Serializable(with = FallbackDashboardItemSerializer::class)
data class FallbackDashboardItemJson(
    override val value: DashboardItemJson
) : ValueBox<DashboardItemJson>
