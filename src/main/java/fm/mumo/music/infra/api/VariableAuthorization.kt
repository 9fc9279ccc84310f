/*
 * Wraps a nullable AuthorizationInput in a single property named input.
 */
package fm.mumo.music.infra.api

class VariableAuthorization(var input: AuthorizationInput?)
