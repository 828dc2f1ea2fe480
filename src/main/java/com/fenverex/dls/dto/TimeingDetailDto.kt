package com.fenverex.dls.dto

/**
 * 计时器详情Dto
 */
class TimeingDetailDto
