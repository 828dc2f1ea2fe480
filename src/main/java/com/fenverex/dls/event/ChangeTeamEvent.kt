/*
 * Carries a single mutable corpId, which may be null when constructed.
 */
package com.fenverex.dls.event

class ChangeTeamEvent(var corpId: String?)
