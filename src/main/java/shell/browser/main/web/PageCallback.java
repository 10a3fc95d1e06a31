package shell.browser.main.web;

/**
 * Declares no methods, so implementers take on no contract here.
 */
interface PageCallback {
}
