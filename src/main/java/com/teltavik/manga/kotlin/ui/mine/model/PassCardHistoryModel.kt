/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.kotlin.ui.mine.model

class PassCardHistoryModel
