package com.fenverex.dls.dto

/**
 * 字数
 */
class WordNumberEvent {

}
