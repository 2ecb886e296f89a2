// Stand-in for the Facebook SDK's com.facebook.login.LoginResult (never produced: no sign-in here).
package com.facebook.login;

public class LoginResult {
}
