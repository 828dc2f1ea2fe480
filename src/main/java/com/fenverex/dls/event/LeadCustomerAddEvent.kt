/*
 * Empty class holding no data, so every instance carries the same information.
 */
package com.fenverex.dls.event

class LeadCustomerAddEvent {

}
