/*
 * Lists seven container identifiers as enum constants, ordered by declaration.
 */
package com.mirefen.ufield.utilities

enum class CheckViewNameShown {
    internalRouteContainer,
    externalRouteContainer,
    interNetSpeedContainer,
    cabelContainer,
    pingRouteContainer,
    imageInstallationContainer,
    cpeContainer
}
