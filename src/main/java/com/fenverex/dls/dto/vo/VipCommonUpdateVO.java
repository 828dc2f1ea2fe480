/*
 * Has no fields or methods, so only its type distinguishes an instance.
 */
package com.fenverex.dls.dto.vo;

public class VipCommonUpdateVO{
}
