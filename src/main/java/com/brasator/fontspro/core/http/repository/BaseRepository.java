/*
 * Empty common base for repository classes such as InputKeyboardRepository.
 */
package com.brasator.fontspro.core.http.repository;

public class BaseRepository {

}
