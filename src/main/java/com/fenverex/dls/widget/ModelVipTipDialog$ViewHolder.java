package com.fenverex.dls.widget;

/**
 * Empty holder type. The binding class below takes it as its target.
 */
abstract class ModelVipTipDialog$ViewHolder {}
