#!/usr/bin/env python3
"""Stand-in for the personalisation SDK's server (com.pelteno.insider), for runs on this machine. The manifest
meta-data com.pelteno.insider.SERVER_URL (http://127.0.0.1:8091/insider/) names it:

    python3 stubs/insider-server/insider_server.py 8091 &

It answers what the SDK asks (InsiderCore.java, SessionSender.java, Config.java); each partner's
content variables and message-center messages are in partners.json beside this file ("default" for a
partner it does not list), the sessions it is sent are kept in state.json beside it:
  POST /insider/session/start       {partner_name, insider_id, session_start, ...}: the session, kept; answers
                                    the partner's content variables {"element": {..}, "content": {..}} and
                                    whether the SDK is frozen (sdk_frozen)
  POST /insider/session/stop        {partner_name, insider_id, session_start, session_stop, user_attributes}:
                                    stops a kept session and keeps its user's attributes
  GET  /insider/message-center?insider_id&partner_name&limit&start_date&end_date[&type]
                                    the partner's messages sent between the dates (seconds), newest first,
                                    of that type, at most limit; each with the user's kept attributes
An unknown path, a missing field, or a stop of a session never started gets {"error": ...} with 4xx.
"""
import json, os, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = os.path.join(HERE, 'state.json')
LOCK = threading.Lock()
PREFIX = '/insider/'


def partner(name):
    with open(os.path.join(HERE, 'partners.json')) as f:
        partners = json.load(f)
    return partners.get(name) or partners['default']


def load_state():
    if os.path.exists(STATE):
        with open(STATE) as f:
            return json.load(f)
    return {'sessions': [], 'users': {}}


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def error(self, code, message):
        self.send_json({'error': message}, code)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path != PREFIX + 'message-center':
            return self.error(404, 'not found')
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            user, name = query['insider_id'], query['partner_name']
            limit, start, end = int(query['limit']), int(query['start_date']), int(query['end_date'])
        except (KeyError, ValueError) as e:
            return self.error(400, 'missing or wrong parameter %s' % e)
        with LOCK:
            attributes = load_state()['users'].get('%s/%s' % (name, user), {})
        messages = [m for m in partner(name).get('messages', [])
                    if start <= m['sent_at'] <= end and query.get('type') in (None, m.get('type'))]
        messages.sort(key=lambda m: -m['sent_at'])
        self.send_json([dict(m, user=attributes) for m in messages[:max(limit, 0)]])

    def do_POST(self):
        path = urlparse(self.path).path
        if path not in (PREFIX + 'session/start', PREFIX + 'session/stop'):
            return self.error(404, 'not found')
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
            key = (body['partner_name'], body['insider_id'], int(body['session_start']))
        except (ValueError, KeyError, TypeError) as e:
            return self.error(400, 'missing or wrong field %s' % e)
        with LOCK:
            state = load_state()
            if path.endswith('start'):
                state['sessions'].append(dict(body, received=int(time.time())))
                answer = {'contents': partner(key[0]).get('contents', {}),
                          'sdk_frozen': partner(key[0]).get('sdk_frozen', False)}
            else:
                started = [s for s in state['sessions'] if (s['partner_name'], s['insider_id'], s['session_start']) == key
                           and 'session_stop' not in s]
                if not started:
                    return self.error(409, 'no started session of %s at %s' % (key[1], key[2]))
                started[0]['session_stop'] = body.get('session_stop')
                state['users']['%s/%s' % key[:2]] = body.get('user_attributes') or {}
                answer = {'stopped': key[2]}
            with open(STATE, 'w') as f:
                json.dump(state, f, indent=1)
        self.send_json(answer)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8091
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
