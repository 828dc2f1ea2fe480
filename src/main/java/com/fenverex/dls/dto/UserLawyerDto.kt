package com.fenverex.dls.dto

/**
 * A lawyer's card profile, imported by CardViewModel.
 */
class UserLawyerDto
