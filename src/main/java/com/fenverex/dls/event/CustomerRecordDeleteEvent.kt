/*
 * Stateless class with no fields, so its instances differ only by identity.
 */
package com.fenverex.dls.event

class CustomerRecordDeleteEvent
