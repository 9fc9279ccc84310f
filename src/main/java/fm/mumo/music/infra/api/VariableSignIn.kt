/*
 * Wraps one non-null UserInput in a property named userInput.
 */
package fm.mumo.music.infra.api

class VariableSignIn(var userInput: UserInput)
