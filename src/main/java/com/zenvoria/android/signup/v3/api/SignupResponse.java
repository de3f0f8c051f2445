/*
 * Generic sign-up reply whose data type is fixed by each call's declared type in SignupService,
 * such as SignupResponse<CreateResponse>. Jackson fills the package-private fields through their
 * JsonProperty names and drops unknown keys. Error has the same page, field and message shape that
 * Validator builds locally.
 */
package com.zenvoria.android.signup.v3.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** The sign-up API's answer: success, the data, and errors by page and field. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignupResponse<T> implements Serializable {
  @JsonProperty("success") boolean success;
  @JsonProperty("data") T data;
  @JsonProperty("errors") List<Error> errors;

  /**
   * Empty form used when deserializing; success stays false and the rest null until filled.
   */
  public SignupResponse() {
  }

  public SignupResponse(boolean success, T data, List<Error> errors) {
    this.success = success;
    this.data = data;
    this.errors = errors;
  }

  public boolean success() {
    return success;
  }

  public T data() {
    return data;
  }

  public List<Error> errors() {
    // Null when the reply has no errors key.
    return errors;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Error implements Serializable {
    @JsonProperty("page") String page;
    @JsonProperty("field") String field;
    @JsonProperty("error") String error;

    public Error() {
    }

    public Error(String page, String field, String error) {
      this.page = page;
      this.field = field;
      this.error = error;
    }

    public String page() {
      return page;
    }

    public String field() {
      return field;
    }

    public String error() {
      return error;
    }
  }
}
