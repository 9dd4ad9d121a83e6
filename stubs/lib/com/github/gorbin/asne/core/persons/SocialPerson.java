// Stand-in for ASNE: a social network profile as plain data.
package com.github.gorbin.asne.core.persons;

public class SocialPerson {
    public String name;
    public String email;
}
