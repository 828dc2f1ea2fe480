package com.fenverex.dls.dto

/**
 * Holder of the item types of a lawyer's card profile lists (good-at domains, positions, cases).
 */
class UserLawyerDto {
    class UserLawyerGoodAtDTO
    class UserLawyerPositionDTO
    class UserLawyerCaseDTO
}
