package com.fenverex.dls.widget;

abstract class NewUserGiftDialog$ViewHolder {}
