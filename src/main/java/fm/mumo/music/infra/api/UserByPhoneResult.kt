/*
 * Mutable holder for phoneInfo, a nullable PhoneInfo value.
 */
package fm.mumo.music.infra.api

class UserByPhoneResult(var phoneInfo: PhoneInfo?)
