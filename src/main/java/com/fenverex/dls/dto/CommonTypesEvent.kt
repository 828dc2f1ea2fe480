/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.fenverex.dls.dto

class CommonTypesEvent
