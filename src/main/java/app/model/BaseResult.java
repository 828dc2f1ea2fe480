/*
 * Base for results, carrying a validation flag and error code.
 */
package app.model;

public abstract class BaseResult {

    public boolean needsValidation = false;
    public String errorCode = "";  // 错误码

}
