package com.brivitra.dddbase.application;

/**
 * Marker of the commands that the application services take.
 */
public interface Command {
}
