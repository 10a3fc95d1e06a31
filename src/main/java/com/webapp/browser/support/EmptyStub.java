package com.webapp.browser.support;

class EmptyStub{
}
