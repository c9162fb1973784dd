/*
 * Holds a property phone number, which can be read through the field or through getPhone.
 */
package unnamed;

public class PropertyPhoneInfo {
    public String phone;

    public String getPhone() { return phone; }
}
