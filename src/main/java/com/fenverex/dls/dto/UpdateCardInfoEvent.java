package com.fenverex.dls.dto;

/**
 * This class has no fields; it carries no card data, only the signal itself.
 */
public class UpdateCardInfoEvent {
}
