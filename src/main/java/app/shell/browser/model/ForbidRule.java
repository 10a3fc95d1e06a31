package app.shell.browser.model;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class ForbidRule {
}
