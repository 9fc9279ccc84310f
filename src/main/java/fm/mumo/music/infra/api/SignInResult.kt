package fm.mumo.music.infra.api

import fm.mumo.music.entities.User

/**
 * Shared by the signIn mutation and the user query; user is null when the reply lacks it.
 */
class SignInResult(var user: User?)
