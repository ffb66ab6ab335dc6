package com.garbetro.ytsocial.utils;

public final class UtilsStub {

}
